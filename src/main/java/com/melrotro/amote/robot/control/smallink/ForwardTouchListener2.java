package com.melrotro.amote.robot.control.smallink;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressing sends forward and releasing sends stop, both only while the socket is ready and forward
 * mode is off.
 */
class ForwardTouchListener2 implements View.OnTouchListener {
    final WalkActivity2 activity;

    ForwardTouchListener2(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean returnValue = false;
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            if (activity.socketReady && !activity.isForwardMode) {
                activity.robotManager.stop(activity.socketClient, "request_robot_stop");
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.socketReady && !activity.isForwardMode) {
                activity.robotManager.forward(activity.socketClient, "request_robot_forward");
            }
        } else {
            // Other actions, such as moves, are reported as consumed. Down, up and cancel return
            // false so the view's own handling still runs.
            returnValue = true;
        }
        return returnValue;
    }
}
