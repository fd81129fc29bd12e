/*
 * A tap on a robot in the manager list opens EditRobotActivity. The robot's username is passed as
 * "userid" along with a "toolbar_title" extra; only the user's username is read from the click.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.adapter.OnRobotItemClickListener;
import com.hyphenate.easeui.domain.EaseUser;

class RobotItemClickListener implements OnRobotItemClickListener {
	final ManagertActivity activity;

	RobotItemClickListener(ManagertActivity paramManagertActivity) {
		this.activity = paramManagertActivity;
	}

	public void onItemClick(View view, EaseUser user, int position) {
		Intent intent = new Intent(this.activity, EditRobotActivity.class);
		intent.putExtra("userid", user.getUsername());
		intent.putExtra("toolbar_title", "机器人设置");
		this.activity.startActivity(intent);
	}
}
