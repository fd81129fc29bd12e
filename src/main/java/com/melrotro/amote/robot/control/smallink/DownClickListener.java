/*
 * Each click sends one requestForward through callHelper from the signed-in user to remoteUser,
 * tagged "request_robot_down"; unlike the touch listeners, no stop request follows.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.hyphenate.chat.EMClient;

class DownClickListener implements View.OnClickListener {
    final VideoJKActivity activity;
    DownClickListener(VideoJKActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callHelper.requestForward(EMClient.getInstance().getCurrentUser(), activity.remoteUser,
                "request_robot_down");
    }
}
