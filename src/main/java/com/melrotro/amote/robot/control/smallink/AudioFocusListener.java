/*
 * Keeps PlayActivity's shared mediaPlayer in step with system audio focus. Playback resumes at
 * full volume on gain and pauses on any loss, and setPlayModeIcon keeps the play/pause icon
 * matching the player state.
 */
package com.melrotro.amote.robot.control.smallink;

import android.media.AudioManager;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayActivity activity;

    AudioFocusListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger.error("focusChange=" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // start and the icon change happen only when playback is actually stopped. A gain
                // while already playing just restores the volume below.
                if (!activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.start();
                    activity.setPlayModeIcon(true);
                }
                //重新获得焦点
                activity.mediaPlayer.setVolume(1, 1);
                //恢复音量
                break;
            // Transient and permanent loss share one path: focus is given up first, then the
            // player pauses only if it is playing.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                activity.abandonAudioFocus();
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                    activity.setPlayModeIcon(false);
                }

                break;
            // A duck request pauses playback instead of lowering the volume. Unlike the loss
            // cases, focus is kept, so a later AUDIOFOCUS_GAIN restarts the player.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                    activity.setPlayModeIcon(false);
                }
                break;
            default:
                break;
        }

    }
}
