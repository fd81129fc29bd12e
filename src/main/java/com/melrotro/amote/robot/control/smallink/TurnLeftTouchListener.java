/*
 * Press-and-hold control for turning left: touching down asks remoteUser through callHelper to
 * turn left, and lifting or cancelling asks it to stop, so the robot turns only while the view is
 * held.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMClient;

class TurnLeftTouchListener implements View.OnTouchListener {
    final VideoJKActivity activity;
    TurnLeftTouchListener(VideoJKActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // CANCEL counts as a release, so a gesture taken by a parent view still sends the stop.
        if(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)
            activity.callHelper.requestStop(EMClient.getInstance().getCurrentUser(), activity.remoteUser,
                    "request_robot_stop");
        else if(event.getAction() == MotionEvent.ACTION_DOWN)
            activity.callHelper.requestTurnLeft(EMClient.getInstance().getCurrentUser(), activity.remoteUser,
                    "request_robot_turn_left");
        else{
            // Other actions are consumed here without a request. DOWN, UP and CANCEL return false.
            return true;
        }
        return false;
    }
}
