/*
 * Reports the result of a download command sent from VideoPlayActivity. Progress shows the
 * indicator, while success or error hides it and posts DownloadSuccessTask or DownloadFailTask so
 * the toast runs on the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMCallBack;

class DownloadCallback implements EMCallBack {
    final VideoPlayActivity activity;

    DownloadCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.hideProgress();
        activity.runOnUiThread(new DownloadSuccessTask(this));
    }

    @Override
    public void onError(int code, String error) {
        activity.hideProgress();
        activity.runOnUiThread(new DownloadFailTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        activity.showProgress();
    }
}
