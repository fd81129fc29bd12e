/*
 * Turns the robot right while its button is held on VideoJKActivity. Pressing down sends
 * request_robot_turn_right through sendTurnRight, and lifting or cancelling the touch sends
 * request_robot_stop through sendStop. Both messages go from the current chat user to the
 * activity's username.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotTurnRightTouchListener implements View.OnTouchListener {
    final VideoJKActivity activity;

    RobotTurnRightTouchListener(VideoJKActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.helper.sendStop(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_stop");
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.helper.sendTurnRight(EMClient.getInstance().getCurrentUser(), activity.getUsername(), "request_robot_turn_right");
        } else {
            result = true;
        }
        // Returns false for down, up and cancel, and true for every other action.
        return result;
    }
}
