/*
 * Handles the update dialog's refuse button by closing the dialog without telling the result
 * listener.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final ApkUpdater updater;

    UpdateCancelListener(ApkUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
