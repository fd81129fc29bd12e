/*
 * When a track finishes, gives up audio focus, shows the paused icon and then moves on with
 * playNext.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final PlayActivity activity ;

	CompletionListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Logger.debug("播放完成 onCompletion");

		//释放音频焦点
		activity.abandonAudioFocus();
		activity.updatePlayIcon(false);

		activity.playNext();
	}
}
