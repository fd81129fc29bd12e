/*
 * Status callback for the battery-request command message sent by RobotCommandSender. It writes
 * success or the error text to the log and ignores progress.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.hyphenate.EMCallBack;

class BatteryCallback implements EMCallBack {
    final RobotCommandSender sender;

    BatteryCallback(RobotCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        Logger.info("requestGetBattery...onSuccess");
    }

    @Override
    public void onError(int code, String error) {
        Logger.info("requestGetBattery...onError " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
