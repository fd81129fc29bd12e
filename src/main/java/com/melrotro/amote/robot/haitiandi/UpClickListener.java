/*
 * On click, sends moveBack with the request_robot_up tag when hotspotEnabled is set and backMode
 * is off; otherwise the click sends nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class UpClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    UpClickListener(WalkActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hotspotEnabled && !this.activity.backMode) {
            this.activity.controller.moveBack(this.activity.socketClient, "request_robot_up");
        }
    }
}
