/*
 * Each tap sends request_robot_up through the helper's generic sendCommand, from the current chat
 * user to VideoJKActivity's username. No stop message follows the tap.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotUpClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    RobotUpClickListener(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.helper.sendCommand(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_up");
    }
}
