/*
 * PlayCallback.onError posts this to the UI thread; it shows the play-failure toast on
 * PlayActivity.
 */
package com.melrotro.amote.robot.haitiandi;

class PlayFailRunnable implements Runnable {
	final PlayCallback callback;

	PlayFailRunnable(PlayCallback paramCallback) {
		this.callback = paramCallback;
	}

	public void run() {
		this.callback.activity.showToast(this.callback.activity.getString(R.string.Remote_play_fail));
	}
}
