/*
 * Starts playback once the media player is prepared.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayActivity activity;

	PreparedListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// Checks the activity's player, not the callback argument, and does nothing if it has been
		// cleared.
		if(activity.mediaPlayer != null) {
			Logger.error("onPrepared......");
			activity.mediaPlayer.start();
			// Starts the progress ticker on its own thread, then shows the playing icon.
			new Thread(PlayActivity.mediaHelper).start();
			activity.updatePlayIcon(true);
		}

	}
}
