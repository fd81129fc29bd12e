/*
 * Opens EditRobotNickActivity for the target user with the title "昵称" and request code 1.
 * RelationClickListener uses code 2 and StatisticsClickListener uses code 3 on the same activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

class NickClickListener implements View.OnClickListener {
	final EditRobotActivity activity;
	
	NickClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {			
		Intent sip_in = new Intent();
		sip_in.setClass(activity, EditRobotNickActivity.class);
		sip_in.putExtra("toolbar_title", "昵称");
		sip_in.putExtra("userid", activity.targetUserId);
		activity.startActivityForResult(sip_in, 1);	
	}
	
}
