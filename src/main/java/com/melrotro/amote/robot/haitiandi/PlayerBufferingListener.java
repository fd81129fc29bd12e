/*
 * Buffering listener for VideoPlayActivity's player whose callback ignores every percent update,
 * so buffering changes nothing on screen.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoPlayActivity activity;

    PlayerBufferingListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
