/*
 * Runs once the player is prepared: it enables pausing and seeking, notifies the user's listener,
 * enables the controller, records the video size, applies any seek requested earlier and starts
 * playback if that was requested.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoViewa view;

    PreparedListener(VideoViewa view) {
        this.view = view;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 2: prepared, a playback state that is neither playing nor paused
        view.currentState = 2;
        view.canPause = view.canSeekBackward = view.canSeekForward = true;
        if (view.userPreparedListener != null) {
            view.userPreparedListener.onPrepared(mp);
        }
        if (view.mediaController != null) {
            view.mediaController.setEnabled(true);
        }
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        // seekTo clears seekWhenReady now that the player is ready
        int seekToPosition = view.seekWhenReady;
        // A pending seek of 0 means none is pending, so a request to seek to the very start is not
        // replayed here.
        if (seekToPosition != 0) {
            view.seekTo(seekToPosition);
        }
        // Playback starts here only when the target state is 3; any other target leaves the
        // prepared player waiting for a start call.
        if (view.targetState == 3) {
            view.start();
        }
    }
}
