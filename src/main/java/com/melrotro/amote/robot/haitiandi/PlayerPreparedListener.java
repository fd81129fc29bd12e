/*
 * Starts playback once the player is prepared, after seeking to a saved position if there is one,
 * and then marks the activity loaded.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayActivity activity;

    PlayerPreparedListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.info("onPrepared");
        // -1 means no saved position, so a saved 0 still seeks to the start.
        if (activity.savedPosition >= 0) {
            activity.videoView.seekTo(activity.savedPosition);
            // Resetting to -1 makes the seek happen once, so a later prepare starts from the
            // beginning.
            activity.savedPosition = -1;
        }
        mp.start();
        activity.setLoaded(true);
    }
}
