/*
 * Once the player is prepared, it starts playback on activity.mediaPlayer rather than the callback
 * argument. It then launches a thread running the static PlayActivity.playerHelper and shows the
 * playing icon. Nothing happens if the activity's player is null.
 */
package com.melrotro.amote.robot.control.smallink;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayActivity activity;

    PlayerPreparedListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (activity.mediaPlayer != null) {

            Logger.error("onPrepared......");

            activity.mediaPlayer.start();

            // A new Thread wraps the same playerHelper runnable on every prepare.
            new Thread(PlayActivity.playerHelper).start();

            activity.setPlayModeIcon(true);
        }

    }
}
