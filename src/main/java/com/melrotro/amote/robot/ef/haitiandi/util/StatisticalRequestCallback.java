/*
 * Logs the send outcome of the statistics request command from ChatCommandSender and ignores
 * progress updates.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import com.hyphenate.EMCallBack;

class StatisticalRequestCallback implements EMCallBack {
    final ChatCommandSender sender;

    StatisticalRequestCallback(ChatCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        Logger.info("requestGetStatistical...onSuccess");
    }

    /**
     * Only the error text is logged, not the numeric code.
     */
    @Override
    public void onError(int code, String error) {
        Logger.info("requestGetStatistical...onError " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
