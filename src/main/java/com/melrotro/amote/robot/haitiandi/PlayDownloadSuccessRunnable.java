/*
 * PlayDownloadCallback.onSuccess posts this to the UI thread; it shows the download-success toast
 * on PlayActivity.
 */
package com.melrotro.amote.robot.haitiandi;

class PlayDownloadSuccessRunnable implements Runnable {
	final PlayDownloadCallback callback;

	PlayDownloadSuccessRunnable(PlayDownloadCallback paramCallback) {
		this.callback = paramCallback;
	}

	public void run() {
		this.callback.activity.showToast(this.callback.activity.getString(R.string.Remote_download_success));
	}
}
