/*
 * Each tap sends request_robot_center through the helper's sendStop, from the current chat user to
 * VideoJKActivity's username.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotCenterClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    RobotCenterClickListener(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.helper.sendStop(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_center");
    }
}
