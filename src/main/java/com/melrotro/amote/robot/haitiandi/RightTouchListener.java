package com.melrotro.amote.robot.haitiandi;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press and hold to turn right. Action 0 sends turn right unless turnRightMode is set. Action 1, or
 * 3 (cancel), sends stop, gated on hotspotEnabled and forwardMode. These return false; other
 * actions return true.
 */
class RightTouchListener implements View.OnTouchListener {
    final WalkActivity2 activity;

    RightTouchListener(WalkActivity2 activity) {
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
            if (this.activity.hotspotEnabled && !this.activity.turnRightMode) {
                this.activity.controller.turnRight(this.activity.socketClient, "request_robot_turn_right");
            }
            return false;
        } else {
            return true;
        }
    }
}
