/*
 * Each tap sends one right command through the helper's sendTurnRight, from the current chat user
 * to VideoJKActivity's username. Unlike the held turn buttons, it sends no stop message
 * afterwards.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotRightClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    RobotRightClickListener(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap uses sendTurnRight with request_robot_right, not request_robot_turn_right.
        activity.helper.sendTurnRight(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_right");
    }
}
