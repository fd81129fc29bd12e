/*
 * Click handler on VideoJKActivity that asks the call helper to move right. It passes the current
 * EMClient user, the activity's remote user id and the request_robot_right tag.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.hyphenate.chat.EMClient;

class VideoRightClickListener implements View.OnClickListener {
    final VideoJKActivity activity;

    VideoRightClickListener(final VideoJKActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.callHelper.moveRight(EMClient.getInstance().getCurrentUser(), activity.remoteUserId,
                "request_robot_right");
    }
}
