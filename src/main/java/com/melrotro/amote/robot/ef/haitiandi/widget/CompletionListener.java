/*
 * When playback ends, sets both the current and the target state to 5, hides the controller and
 * then calls the user's completion listener, if one was set.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoViewa view;

    CompletionListener(VideoViewa view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 5: playback completed
        view.currentState = 5;
        // Because the target state is no longer 3, the later surface and prepare callbacks do not
        // restart playback.
        view.targetState = 5;
        if (view.mediaController != null) {
            view.mediaController.hide();
        }
        if (view.completionListener != null) {
            view.completionListener.onCompletion(mp);
        }
    }
}
