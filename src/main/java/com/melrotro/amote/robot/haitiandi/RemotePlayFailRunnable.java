/*
 * Shows the play-failure toast on the activity of the given IQYPlayCallback when run on the UI
 * thread.
 */
package com.melrotro.amote.robot.haitiandi;

class RemotePlayFailRunnable implements Runnable {
	final IQYPlayCallback callback;

	RemotePlayFailRunnable(IQYPlayCallback paramIQYPlayCallback) {
		this.callback = paramIQYPlayCallback;
	}

	public void run() {
		this.callback.activity.showToast(this.callback.activity.getString(R.string.Remote_play_fail));
	}
}
