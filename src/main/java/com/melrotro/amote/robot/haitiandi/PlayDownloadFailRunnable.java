/*
 * PlayDownloadCallback.onError posts this to the UI thread; it shows the download-failure toast on
 * PlayActivity.
 */
package com.melrotro.amote.robot.haitiandi;

class PlayDownloadFailRunnable implements Runnable {
	final PlayDownloadCallback callback;

	PlayDownloadFailRunnable(PlayDownloadCallback paramCallback) {
		this.callback = paramCallback;
	}

	public void run() {
		this.callback.activity.showToast(this.callback.activity.getString(R.string.Remote_download_fail));
	}
}
