/*
 * Handles the button of the socket-failure dialog: dismisses progressDialog2 through the task's
 * WalkActivity, then opens the system Wi-Fi settings with the android.settings.WIFI_SETTINGS
 * action.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;
import android.content.Intent;

class SocketFailedDialogClickListener implements DialogInterface.OnClickListener {
    final ShowSocketInitFailedDialogTask task;

    SocketFailedDialogClickListener(ShowSocketInitFailedDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface mDialog, int witch) {
        task.activity.progressDialog2.dismiss();
        task.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
