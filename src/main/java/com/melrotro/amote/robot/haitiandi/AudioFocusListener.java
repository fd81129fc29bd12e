/*
 * Maps audio focus changes to playback on PlayActivity's media player, keeping the play icon in
 * step with the player state. Any transient or permanent loss pauses a playing track; regaining
 * focus resumes it.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.AudioManager;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	final PlayActivity activity ;

	AudioFocusListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// 重新获得焦点
		//暂时失去焦点，有可能很快再次获得焦点，如一个电话；
		//永久丢失音频焦点，比如你开始播放音乐或其他视频播放器时；
		Logger.error("focusChange="+focusChange);
		switch (focusChange) {
		// Ducking loss pauses playback but keeps focus, so focus is not abandoned here.
		case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://-3
			if (activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.pause();
				activity.updatePlayIcon(false);
			}
			break;
		// Transient and permanent loss both give focus up before pausing.
		case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://-2
			activity.abandonAudioFocus();
			if (activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.pause();
				activity.updatePlayIcon(false);
			}
			break;
		case android.media.AudioManager.AUDIOFOCUS_LOSS://-1
			activity.abandonAudioFocus();
			if (activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.pause();
				activity.updatePlayIcon(false);
			}
			break;
		// Resumes only if paused, then restores full volume on both channels; focus codes without
		// a case are ignored.
		case android.media.AudioManager.AUDIOFOCUS_GAIN://1
			if (!activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.start();
				activity.updatePlayIcon(true);
			}
			activity.mediaPlayer.setVolume(1.0f, 1.0f);
			break;
		}
	}
}
