/*
 * MediaPlayer error listener that logs the error and returns true for any what code. Returning
 * true tells MediaPlayer the error was handled, so its completion listener is not called.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class PlayErrorListener implements MediaPlayer.OnErrorListener {
	final PlayActivity activity;

	PlayErrorListener(PlayActivity paramPlayActivity) {
		this.activity = paramPlayActivity;
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.error("播放错误 onError");
		switch (what) {
		default:
			return true;
		}
	}
}
