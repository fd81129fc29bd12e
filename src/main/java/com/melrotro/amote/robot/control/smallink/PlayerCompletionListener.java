/*
 * Runs when a track finishes. It abandons audio focus, switches the icon to the paused state, then
 * calls playNext to move on through the playlist.
 */
package com.melrotro.amote.robot.control.smallink;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayActivity activity;

    PlayerCompletionListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.debug("播放完成 onCompletion");
        activity.abandonAudioFocus();
        activity.setPlayModeIcon(false);

        activity.playNext();
    }
}
