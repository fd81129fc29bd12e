/*
 * Builds and shows a GenericDialog for a failed socket setup, kept in WalkActivity's
 * progressDialog2 so SocketFailedDialogClickListener can dismiss it; its one button opens Wi-Fi
 * settings.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class ShowSocketInitFailedDialogTask implements Runnable {
    final WalkActivity activity;

    ShowSocketInitFailedDialogTask(WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog2 = new GenericDialog(activity);
        activity.progressDialog2.setTitle("\u62b1\u6b49\u65e0\u6cd5\u4f7f\u7528");
        // Touches outside do not close the dialog, so the user has to press the button.
        activity.progressDialog2.setCanceledOnTouchOutside(false);
        activity.progressDialog2.setMessage(activity.getString(R.string.dialog_socket_init_failed));
        activity.progressDialog2.setButton1(activity.getString(R.string.i_know), new SocketFailedDialogClickListener(this));
        activity.progressDialog2.show();
    }
}
