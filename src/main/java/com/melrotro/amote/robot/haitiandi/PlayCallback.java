/*
 * Chat SDK callback for PlayActivity. Progress shows the progress indicator; success or error
 * hides it and posts a matching toast to the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMCallBack;

class PlayCallback implements EMCallBack {
	final PlayActivity activity;

	PlayCallback(PlayActivity paramPlayActivity) {
		this.activity = paramPlayActivity;
	}

	public void onError(int paramInt, String paramString) {
		this.activity.hideProgress();
		this.activity.runOnUiThread(new PlayFailRunnable(this));
	}

	public void onProgress(int paramInt, String paramString) {
		this.activity.showProgress();
	}

	public void onSuccess() {
		this.activity.hideProgress();
		this.activity.runOnUiThread(new PlaySuccessRunnable(this));
	}
}
