/*
 * Play/pause button handler: it flips playback, then shows the controller again with the 3000 ms
 * timeout, so the controller stays up after the tap.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final VideoControllerView controller;

    PauseClickListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.togglePause();
        controller.show(VideoControllerView.DEFAULT_TIMEOUT);
    }
}
