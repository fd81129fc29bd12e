package com.melrotro.amote.robot.ef.smallink.ui;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

/**
 * Only logs the dismissal; the fragment reference is not used.
 */
class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final RobotDetailFragment fragment;

    ProgressDismissListener(RobotDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        Logger.error("onDismiss...");
    }
}
