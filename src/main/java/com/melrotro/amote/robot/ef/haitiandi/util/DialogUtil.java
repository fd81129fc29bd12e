/*
 * Shows modal alert dialogs for tips and for confirming robot playback or download, forwarding
 * button clicks to a DialogCallback through small delegate listeners. setCancelable(false) stops
 * back-press from closing them, so the caller learns the outcome only from a button.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Dialog 通用工具类
 */
public class DialogUtil {

    /**
     * Has a single button, which reports through onPositive.
     */
    public static void showTip(Context context, String msg, DialogCallback callback) {
        new AlertDialog.Builder(context, 5)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("取消", new PositiveDelegateListener(callback))
                .setCancelable(false)
                .show();
    }

    public static void showPlayConfirm(Context context, String msg, DialogCallback callback) {
        new AlertDialog.Builder(context, 5)
                .setTitle("机器人点播？")
                .setMessage(msg)
                .setPositiveButton("确定", new ConfirmDelegateListener(callback))
                .setNegativeButton("取消", new NegativeDelegateListener(callback))
                .setCancelable(false)
                .show();
    }

    /**
     * Same layout as showPlayConfirm, but with its own listener classes for the two buttons.
     */
    public static void showDownloadConfirm(Context context, String msg, DialogCallback callback) {
        new AlertDialog.Builder(context, 5)
                .setTitle("机器人下载？")
                .setMessage(msg)
                .setPositiveButton("确定", new ConfirmDownloadListener(callback))
                .setNegativeButton("取消", new CancelDelegateListener(callback))
                .setCancelable(false)
                .show();
    }
}
