/*
 * Click handler on VideoJKActivity that asks the call helper to move left. It passes the current
 * EMClient user, the activity's remote user id and the request_robot_left tag.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.hyphenate.chat.EMClient;

class VideoLeftClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    VideoLeftClickListener(final VideoJKActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.callHelper.moveLeft(EMClient.getInstance().getCurrentUser(), activity.remoteUserId,
                "request_robot_left");
    }
}
