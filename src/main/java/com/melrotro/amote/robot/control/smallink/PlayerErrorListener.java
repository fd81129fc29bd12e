/*
 * MediaPlayer error listener that logs the error. None of the switch cases takes any action.
 */
package com.melrotro.amote.robot.control.smallink;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final PlayActivity activity;

    PlayerErrorListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Logger.error("播放错误 onError");
        switch (i) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                break;
            default:
                break;
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // OnCompletionListener. PlayerCompletionListener therefore does not advance after an
        // error.
        return true;
    }
}
