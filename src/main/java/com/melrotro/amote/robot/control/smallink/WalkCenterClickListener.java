/*
 * Click handler for the center control of WalkActivity2. Unlike the direction controls, it checks
 * no mode flag before sending a stop tagged request_robot_center.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class WalkCenterClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    WalkCenterClickListener(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Sends stop whenever the socket is ready.
        if (activity.socketReady) {
            activity.robotManager.stop(activity.socketClient, "request_robot_center");
        }
    }
}
