/*
 * On click, sends turnRight with the request_robot_right tag when hotspotEnabled is set and
 * turnRightMode is off; otherwise the click sends nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class RightClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    RightClickListener(WalkActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hotspotEnabled && !this.activity.turnRightMode) {
            this.activity.controller.turnRight(this.activity.socketClient, "request_robot_right");
        }
    }
}
