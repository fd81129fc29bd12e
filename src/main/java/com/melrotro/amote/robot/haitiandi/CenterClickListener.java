package com.melrotro.amote.robot.haitiandi;

import android.view.View;

/**
 * One request per click. Nothing is sent when the socket is not ready.
 */
class CenterClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    CenterClickListener(WalkActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hotspotEnabled) {
            this.activity.controller.stop(this.activity.socketClient, "request_robot_center");
        }
    }
}
