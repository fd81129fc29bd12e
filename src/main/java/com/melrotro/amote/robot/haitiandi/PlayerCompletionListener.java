/*
 * When the player reaches the end of the current item, logs the event and asks VideoPlayActivity
 * to play the next item.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;

    PlayerCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.info("onCompletion");
        activity.playNext();
    }
}
