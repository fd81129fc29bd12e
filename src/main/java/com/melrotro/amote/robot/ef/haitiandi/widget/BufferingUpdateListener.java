/*
 * Stores each buffering percentage on the video view, where getBufferPercentage can read it, and
 * then passes the callback on to the user's buffering listener, if one was set.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoViewa view;

    BufferingUpdateListener(VideoViewa view) {
        this.view = view;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        view.bufferPercentage = percent;
        if (view.userBufferingListener != null) {
            view.userBufferingListener.onBufferingUpdate(mp, percent);
        }
    }
}
