/*
 * Logs media player info events, adding a debug line when buffering starts or ends, and changes no
 * playback state.
 */
package com.melrotro.amote.robot.haitiandi;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    final VideoPlayActivity activity;

    PlayerInfoListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Logger.info("onInfo" + mp.isPlaying() + " what =  extra = " + extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Logger.debug("缓冲...");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Logger.debug("缓冲完成");
                break;
            default:
                break;
        }
        // Returning false tells the player this listener did not handle the info, and every what
        // value, buffering included, gets this result.
        return false;
    }
}
