/*
 * Touch handler for the right control of WalkActivity2. Pressing down sends a turn-right command
 * through the activity's socket client, and lifting or cancelling the touch sends a stop. Nothing
 * is sent unless the socket is ready.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.MotionEvent;
import android.view.View;

class RightTouchListener implements View.OnTouchListener {
    final WalkActivity2 activity;

    RightTouchListener(final WalkActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean returnValue = false;
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Release sends a stop only while forward mode is not set.
            if (activity.socketReady && !activity.isForwardMode) {
                activity.robotManager.stop(activity.socketClient, "request_robot_stop");
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // No turn-right command is sent while turn-right mode is already set, so a repeated
            // press does not resend it.
            if (activity.socketReady && !activity.isTurnRightMode) {
                activity.robotManager.turnRight(activity.socketClient, "request_robot_turn_right");
            }
        } else {
            // Other actions are reported as consumed. Down, up and cancel return false so the
            // view's own handling still runs.
            returnValue = true;
        }
        return returnValue;
    }
}
