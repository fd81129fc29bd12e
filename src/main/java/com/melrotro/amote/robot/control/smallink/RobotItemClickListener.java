/*
 * Opens EditRobotActivity for the tapped robot in the manager list. It passes the user's username
 * as "userid" plus a fixed toolbar title; the view and position are not used.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.smallink.adapter.OnItemClickListener;
import com.hyphenate.easeui.domain.EaseUser;

class RobotItemClickListener implements OnItemClickListener {
    final ManagertActivity activity;

    RobotItemClickListener(ManagertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, EaseUser user, int position) {
        Intent intent = new Intent(activity, EditRobotActivity.class);
        intent.putExtra("userid", user.getUsername());
        intent.putExtra("toolbar_title", "机器人设置");
        activity.startActivity(intent);
    }
}
