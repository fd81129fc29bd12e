/*
 * Answers the download confirm dialog opened by DownloadClickListener. Confirming sends the
 * download command from currentUserId to loginUserId through the listener's activity, and
 * cancelling only dismisses the dialog.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.haitiandi.util.DialogCallback;

class DownloadDialogCallback implements DialogCallback {
    final DownloadClickListener owner;

    DownloadDialogCallback(DownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(DialogInterface dialog, int whichButton) {
        owner.activity.sendDownloadCommand(owner.activity.currentUserId, owner.activity.loginUserId);
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
