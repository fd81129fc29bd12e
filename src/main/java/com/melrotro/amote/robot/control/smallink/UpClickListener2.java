/*
 * Click handler on WalkActivity2. While the socket is ready and back mode is not set, it sends a
 * back command tagged request_robot_up.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class UpClickListener2 implements View.OnClickListener {
    final WalkActivity2 activity;

    UpClickListener2(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.socketReady && !activity.isBackMode) {
            activity.robotManager.back(activity.socketClient, "request_robot_up");
        }
    }
}
