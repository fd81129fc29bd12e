package com.melrotro.amote.robot.haitiandi;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMClient;

class RobotMoveTouchListener implements View.OnTouchListener {
    final VideoJKActivity activity;

    RobotMoveTouchListener(VideoJKActivity videoJKActivity) {
        this.activity = videoJKActivity;
    }

    // Pressing moves the robot forward, releasing stops it
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. These return false so the
        // view's own touch handling still runs. Other actions, such as moves, are consumed without
        // a command.
        if (motionEvent.getAction() == 0) {
            this.activity.helper.sendMoveForward(EMClient.getInstance().getCurrentUser(), this.activity.getUsername(), "request_robot_forward");
            return false;
        } else if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
            return true;
        } else {
            this.activity.helper.sendStop(EMClient.getInstance().getCurrentUser(), this.activity.getUsername(), "request_robot_stop");
            return false;
        }
    }
}
