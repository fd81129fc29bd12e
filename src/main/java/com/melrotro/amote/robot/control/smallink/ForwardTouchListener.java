/*
 * Press-and-hold control for forward motion: touching down asks remoteUser through callHelper to
 * move forward, and lifting or cancelling asks it to stop, so the robot moves only while the view
 * is held.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMClient;

class ForwardTouchListener implements View.OnTouchListener {
    final VideoJKActivity activity;
    ForwardTouchListener(VideoJKActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // CANCEL is treated like UP, so a touch taken over by a parent view still sends the stop.
        if(event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)
            activity.callHelper.requestStop(EMClient.getInstance().getCurrentUser(), activity.remoteUser,
                    "request_robot_stop");
        else if(event.getAction() == MotionEvent.ACTION_DOWN)
            activity.callHelper.requestForward(EMClient.getInstance().getCurrentUser(), activity.remoteUser,
                    "request_robot_forward");
        else{
            // Other actions are consumed here and send nothing. DOWN, UP and CANCEL return false
            // and still reach the view.
            return true;
        }
        return false;
    }
}
