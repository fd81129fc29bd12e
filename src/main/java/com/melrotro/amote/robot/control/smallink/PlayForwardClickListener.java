/*
 * Play/pause button on PlayActivity. togglePlayPause runs only after a playlist has been loaded;
 * while playlist is null the click does nothing.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class PlayForwardClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PlayForwardClickListener(PlayActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        if (activity.playlist != null) {
            activity.togglePlayPause();
        }
    }
}
