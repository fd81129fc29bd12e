/*
 * Builds and shows a dialog on WalkActivity saying that socket setup failed. The dialog is stored
 * in the activity's loadingDialog field, which is how DismissDialogListener2 later closes it.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class SocketInitFailedRunnable implements Runnable {
    final WalkActivity activity;

    SocketInitFailedRunnable(final WalkActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.loadingDialog = new GenericDialog(activity);
        activity.loadingDialog.setTitle("抱歉无法使用");
        // Touching outside does not close the dialog, so the user must press the button.
        activity.loadingDialog.setCanceledOnTouchOutside(false);
        activity.loadingDialog.setMessage(activity.getString(R.string.dialog_socket_init_failed));
        activity.loadingDialog.setPositiveButton(activity.getString(R.string.i_know), new DismissDialogListener2(this));
        activity.loadingDialog.show();
    }
}
