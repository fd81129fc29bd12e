/*
 * Click handler on WalkActivity2. While the socket is ready and forward mode is not set, it sends
 * a forward command tagged request_robot_down.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class DownClickListener2 implements View.OnClickListener {
    final WalkActivity2 activity;

    DownClickListener2(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.socketReady && !activity.isForwardMode) {
            activity.robotManager.forward(activity.socketClient, "request_robot_down");
        }
    }
}
