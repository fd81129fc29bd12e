package com.melrotro.amote.robot.haitiandi;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press and hold to go forward. Action 0 (down) sends forward and action 1 (up) or 3 (cancel) sends
 * stop, each only when the socket is ready and forwardMode is off. These return false; every other
 * action, e.g. move, returns true.
 */
class ForwardTouchListener implements View.OnTouchListener {
    final WalkActivity2 activity;

    ForwardTouchListener(WalkActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 1 || event.getAction() == 3) {
            if (this.activity.hotspotEnabled && !this.activity.forwardMode) {
                this.activity.controller.stop(this.activity.socketClient, "request_robot_stop");
            }
            return false;
        } else if (event.getAction() == 0) {
            if (this.activity.hotspotEnabled && !this.activity.forwardMode) {
                this.activity.controller.moveForward(this.activity.socketClient, "request_robot_forward");
            }
            return false;
        } else {
            return true;
        }
    }
}
