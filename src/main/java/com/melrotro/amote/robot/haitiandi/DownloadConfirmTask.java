/*
 * Shows a tip dialog with the given message on the owning VideoPlayActivity, and
 * ExitDialogCallback finishes that activity when the user confirms.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.util.DialogUtil;

class DownloadConfirmTask implements Runnable {
    final String message;
    final VideoPlayActivity owner;

    DownloadConfirmTask(VideoPlayActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        DialogUtil.showTip(owner, message, new ExitDialogCallback(this));
    }
}
