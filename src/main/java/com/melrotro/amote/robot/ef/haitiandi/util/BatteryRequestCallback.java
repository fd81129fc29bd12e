/*
 * Logs the send outcome of the battery request command from ChatCommandSender and ignores progress
 * updates.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import com.hyphenate.EMCallBack;

class BatteryRequestCallback implements EMCallBack {
    final ChatCommandSender sender;

    BatteryRequestCallback(ChatCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        Logger.info("requestGetBattery...onSuccess");
    }

    /**
     * Only the error text is logged, not the numeric code.
     */
    @Override
    public void onError(int code, String error) {
        Logger.info("requestGetBattery...onError " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
