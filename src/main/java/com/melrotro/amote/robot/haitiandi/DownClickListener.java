/*
 * On click, sends moveForward with the request_robot_down tag when hotspotEnabled is set and
 * forwardMode is off; otherwise the click sends nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class DownClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    DownClickListener(WalkActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hotspotEnabled && !this.activity.forwardMode) {
            this.activity.controller.moveForward(this.activity.socketClient, "request_robot_down");
        }
    }
}
