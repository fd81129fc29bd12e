/*
 * Dismiss listener for a dialog owned by CallFragment. When the dialog is dismissed it only writes
 * a log line and changes no fragment state.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final CallFragment fragment;

    ProgressDismissListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        Logger.error("onDismiss...");
    }
}
