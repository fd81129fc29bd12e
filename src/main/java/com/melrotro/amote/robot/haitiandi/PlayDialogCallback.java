/*
 * Answers the play confirm dialog opened by PlayClickListener. Confirming sends the play command
 * from currentUserId to loginUserId through the listener's activity, and cancelling only dismisses
 * the dialog.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.haitiandi.util.DialogCallback;

class PlayDialogCallback implements DialogCallback {
    final PlayClickListener owner;

    PlayDialogCallback(PlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(DialogInterface dialog, int whichButton) {
        owner.activity.sendPlayCommand(owner.activity.currentUserId, owner.activity.loginUserId);
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
