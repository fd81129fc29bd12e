/*
 * Each tap sends request_robot_down through the helper's sendMoveForward, from the current chat
 * user to VideoJKActivity's username. No stop message follows the tap.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotDownClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    RobotDownClickListener(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.helper.sendMoveForward(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_down");
    }
}
