/*
 * Click listener for VideoPlayActivity that calls playNext on every click, the same call the
 * completion listener makes.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class PlayerToggleClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PlayerToggleClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playNext();
    }
}
