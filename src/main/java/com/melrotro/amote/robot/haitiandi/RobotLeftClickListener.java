/*
 * Each tap sends one left command through the helper's sendTurnLeft, from the current chat user to
 * VideoJKActivity's username. Unlike the held turn buttons, it sends no stop message afterwards.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotLeftClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    RobotLeftClickListener(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap uses sendTurnLeft with request_robot_left, not request_robot_turn_left.
        activity.helper.sendTurnLeft(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_left");
    }
}
