/*
 * Click handler on VideoJKActivity that asks the call helper to center the robot. It passes the
 * current EMClient user, the activity's remote user id and the request_robot_center tag.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.hyphenate.chat.EMClient;

class VideoCenterClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    VideoCenterClickListener(final VideoJKActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.callHelper.moveCenter(EMClient.getInstance().getCurrentUser(), activity.remoteUserId,
                "request_robot_center");
    }
}
