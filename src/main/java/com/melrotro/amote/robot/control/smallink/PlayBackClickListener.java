/*
 * Back click on PlayActivity that calls onBackPressed, matching the system back key.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class PlayBackClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PlayBackClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
