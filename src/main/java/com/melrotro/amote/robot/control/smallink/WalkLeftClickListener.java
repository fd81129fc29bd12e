/*
 * Click handler on WalkActivity2. While the socket is ready and turn-left mode is not set, it
 * sends a turn-left command tagged request_robot_left.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class WalkLeftClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    WalkLeftClickListener(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.socketReady && !activity.isTurnLeftMode) {
            activity.robotManager.turnLeft(activity.socketClient, "request_robot_left");
        }
    }
}
