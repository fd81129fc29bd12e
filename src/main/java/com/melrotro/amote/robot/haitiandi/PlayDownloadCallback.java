package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMCallBack;

/**
 * Chat SDK callback for a download started from PlayActivity. Progress shows the progress
 * indicator; success or error hides it and posts a download toast to the UI thread.
 */
class PlayDownloadCallback implements EMCallBack {
	final PlayActivity activity;

	PlayDownloadCallback(PlayActivity paramPlayActivity) {
		this.activity = paramPlayActivity;
	}

	public void onError(int errorCode, String error) {
		this.activity.hideProgress();
		this.activity.runOnUiThread(new PlayDownloadFailRunnable(this));
	}

	public void onProgress(int progress, String status) {
		this.activity.showProgress();
	}

	public void onSuccess() {
		this.activity.hideProgress();
		this.activity.runOnUiThread(new PlayDownloadSuccessRunnable(this));
	}
}
