/*
 * Delivery callback for the statistical-info command message from RobotCommandSender. Success and
 * the error text are only written to the log, and progress reports are ignored.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import com.hyphenate.EMCallBack;

class StatisticalCallback implements EMCallBack {
    final RobotCommandSender sender;

    StatisticalCallback(RobotCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        Logger.info("requestGetStatistical...onSuccess");
    }

    @Override
    public void onError(int code, String error) {
        Logger.info("requestGetStatistical...onError " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
