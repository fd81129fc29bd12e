/*
 * Handles a player error by logging both codes, setting the current and target state to -1, hiding
 * the controller and passing the error on to the user's error listener.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.media.MediaPlayer;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final VideoViewa view;

    ErrorListener(VideoViewa view) {
        this.view = view;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.error("Error: " + what + "," + extra);
        view.currentState = -1;
        view.targetState = -1;
        if (view.mediaController != null) {
            view.mediaController.hide();
        }
        if (view.userErrorListener != null) {
            view.userErrorListener.onError(mp, what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
