/*
 * Click listener for VideoPlayActivity that calls playPrevious on every click.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class PlayerRefreshClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PlayerRefreshClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playPrevious();
    }
}
