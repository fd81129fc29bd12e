/*
 * Opens EditRobotStatisticalActivity for the target user with the title "统计天数" and request code 3.
 * Code 1 is used for the nickname screen and code 2 for the relation screen.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

class StatisticsClickListener implements View.OnClickListener {
	final EditRobotActivity activity;
	
	StatisticsClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent sip_in = new Intent();
		sip_in.setClass(activity, EditRobotStatisticalActivity.class);
		sip_in.putExtra("toolbar_title", "统计天数");
		sip_in.putExtra("userid", activity.targetUserId);
		activity.startActivityForResult(sip_in, 3);
	}
	
}
