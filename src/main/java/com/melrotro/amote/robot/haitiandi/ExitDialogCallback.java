/*
 * Handles the tip dialog opened by DownloadConfirmTask. Confirming dismisses the dialog and then
 * finishes the VideoPlayActivity that task holds, while the negative button does nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.haitiandi.util.DialogCallback;

class ExitDialogCallback implements DialogCallback {
    final DownloadConfirmTask owner;

    ExitDialogCallback(DownloadConfirmTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        owner.owner.finish();
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {
    }
}
