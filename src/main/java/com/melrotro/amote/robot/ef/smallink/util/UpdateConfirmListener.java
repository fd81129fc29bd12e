/*
 * Button handler for an update prompt. It closes the dialog first, then hands the update JSON
 * captured at construction to UpdateChecker's listener through onConfirm.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.content.DialogInterface;

import org.json.JSONObject;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateChecker updateChecker;
    final JSONObject updateInfo;

    UpdateConfirmListener(UpdateChecker updateChecker, JSONObject updateInfo) {
        this.updateChecker = updateChecker;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        updateChecker.listener.onConfirm(updateInfo);
    }
}
