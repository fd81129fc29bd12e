/*
 * Delivery callback for the real-time status command message from RobotCommandSender. It only logs
 * success or the error text and drops progress updates.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.hyphenate.EMCallBack;

class StatusCallback implements EMCallBack{
    final RobotCommandSender sender;

    StatusCallback(RobotCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        Logger.info("requestGetStauts...onSuccess");
    }

    @Override
    public void onError(int code, String error) {
        Logger.info("requestGetStauts...onError " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
