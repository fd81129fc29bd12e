/*
 * Dialog button handler that asks EditRobotActivity to delete the stored username, then closes the
 * GenericDialog it was built with; the DialogInterface and button passed in are not used.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {
    final EditRobotActivity activity;
    final String username;
    final GenericDialog dialog;

    DeleteFriendConfirmListener(EditRobotActivity activity, String username, GenericDialog dialog) {
        this.activity = activity;
        this.username = username;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        activity.deleteContact(username);
        dialog.dismiss();
    }
}
