/*
 * Click handler on WalkActivity2. While the socket is ready and turn-right mode is not set, it
 * sends a turn-right command tagged request_robot_right.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class WalkRightClickListener implements View.OnClickListener {
    final WalkActivity2 activity;

    WalkRightClickListener(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.socketReady && !activity.isTurnRightMode) {
            activity.robotManager.turnRight(activity.socketClient, "request_robot_right");
        }
    }
}
