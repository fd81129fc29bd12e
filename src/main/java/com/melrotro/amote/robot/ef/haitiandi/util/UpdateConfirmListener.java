/*
 * Handles the update dialog's confirm button: closes the dialog, then passes the update data to
 * the ResultCallback the ApkUpdater was built with, leaving the download to that callback.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final ApkUpdater updater;
    final HTDdata data;

    UpdateConfirmListener(ApkUpdater updater, HTDdata data) {
        this.updater = updater;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updater.listener.onResult(data);
    }
}
