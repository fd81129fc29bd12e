/*
 * PlayCallback.onSuccess posts this to the UI thread; it shows the play-success toast on
 * PlayActivity.
 */
package com.melrotro.amote.robot.haitiandi;

class PlaySuccessRunnable implements Runnable {
	final PlayCallback callback;

	PlaySuccessRunnable(PlayCallback paramCallback) {
		this.callback = paramCallback;
	}

	public void run() {
		this.callback.activity.showToast(this.callback.activity.getString(R.string.Remote_play_success));
	}
}
