/*
 * Broadcast receiver that ApkDownloadTask registers for the action sent by its notification's
 * cancel button. On that action it stops the download through cancelNotification, which clears the
 * task's downloading flag. It then repeats the cleanup onPostExecute does, without installing
 * anything.
 */
package com.melrotro.amote.robot.ef.smallink.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrotro.amote.robot.control.smallink.MyApplication;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

/**
 * 取消apk下载
 */
class DownloadCancelReceiver extends BroadcastReceiver {
    final ApkDownloadTask task;

    DownloadCancelReceiver(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("onReceive");
        String action = intent.getAction();
        if ("delet.updateapk.notification".equals(action)) {
            task.cancelNotification();
            MyApplication.getInstance().setReady(false);
            task.unregisterNotificationReceiver();
            task.updateState.saveDownloadPackage("");
        }
    }
}
