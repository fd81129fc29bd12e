/*
 * On click, sends turnLeft with the request_robot_left tag when hotspotEnabled is set and
 * turnLeftMode is off; otherwise the click sends nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    LeftClickListener(WalkActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hotspotEnabled && !this.activity.turnLeftMode) {
            this.activity.controller.turnLeft(this.activity.socketClient, "request_robot_left");
        }
    }
}
