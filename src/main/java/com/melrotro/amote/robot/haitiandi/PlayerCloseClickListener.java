/*
 * Closes VideoPlayActivity from its close button, hiding the media controller first if it is
 * showing and then finishing the activity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class PlayerCloseClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PlayerCloseClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.controller.isShowing()) {
            activity.controller.hide();
        }
        activity.finish();
    }
}
