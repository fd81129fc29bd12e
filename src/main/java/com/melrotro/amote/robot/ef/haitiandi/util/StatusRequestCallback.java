/*
 * Logs the send outcome of the status request command from ChatCommandSender and ignores progress
 * updates.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import com.hyphenate.EMCallBack;

class StatusRequestCallback implements EMCallBack {
    final ChatCommandSender sender;

    StatusRequestCallback(ChatCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        Logger.info("requestGetStauts...onSuccess");
    }

    /**
     * Only the error text is logged, not the numeric code.
     */
    @Override
    public void onError(int code, String error) {
        Logger.info("requestGetStauts...onError " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
