/*
 * Receives the delivery result of a chat command message built by CommandSender and logs it:
 * success and failure both go through Logger.error, and progress reports are ignored.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import com.hyphenate.EMCallBack;

/**
 * 遥控指令发送回调
 */

 class CommandCallback implements EMCallBack {

    final CommandSender owner;
    final String command;

    CommandCallback(CommandSender owner, String action) {
        this.owner = owner;
        command = action;
    }

    @Override
    public void onSuccess() {
        Logger.error("moveAction：" + command);
    }

    @Override
    public void onError(int code, String error) {
        Logger.error("移动命令失败" + code + "  " + error);
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
