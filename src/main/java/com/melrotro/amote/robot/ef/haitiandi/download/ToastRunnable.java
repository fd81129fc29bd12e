/*
 * Shows a short toast saying the download has started; ApkDownloader posts it to the UI thread
 * after enqueueing.
 */
package com.melrotro.amote.robot.ef.haitiandi.download;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;

    ToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
    }
}
