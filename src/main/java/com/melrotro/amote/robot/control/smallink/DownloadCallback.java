/*
 * Hyphenate callback for a remote download command. Progress shows PlayActivity's progress dialog.
 * Success or error dismisses it and posts a toast runnable to the UI thread.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.EMCallBack;

class DownloadCallback implements EMCallBack {
    final PlayActivity activity;


    DownloadCallback(PlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(int i, String s) {
        // The dialog is dismissed directly on the callback's thread; only the toast is routed
        // through runOnUiThread.
        activity.dismissProgressDialog();
        activity.runOnUiThread(new DownloadFailRunnable(this));
    }

    @Override
    public void onProgress(int i, String s) {
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess() {
        activity.dismissProgressDialog();
        activity.runOnUiThread(new DownloadSuccessRunnable(this));
    }
}
