/*
 * Handles media player errors by logging the extra code and showing a cannot-play toast.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayActivity activity;

    PlayerErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.error("extra=" + extra);
        activity.showToast3("无法播放此视频");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener and skip to the next item.
        return true;
    }
}
