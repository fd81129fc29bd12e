/*
 * Each run sends message 0x10101 to progressHandler and posts PlayActivity.playerHelper again one
 * second later. It first removes any pending post, so repeated runs don't queue duplicate posts.
 */
package com.melrotro.amote.robot.control.smallink;

class PlayProgressRunnable implements Runnable {
	final PlayActivity activity;

	PlayProgressRunnable(PlayActivity playActivity) {
		activity = playActivity;
	}

	@Override
	public void run() {
		activity.progressHandler
				.removeCallbacks(PlayActivity.playerHelper);
		activity.progressHandler.sendEmptyMessage(0x10101);
		activity.progressHandler.postDelayed(PlayActivity.playerHelper,
				1000L);
	}
}
