/*
 * Opens EditRobotRelationActivity for the target user with the title "关系" and request code 2. Code
 * 1 is used for the nickname screen and code 3 for statistics.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

class RelationClickListener implements View.OnClickListener {
	final EditRobotActivity activity;
	
	RelationClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent sip_in = new Intent();
		sip_in.setClass(activity, EditRobotRelationActivity.class);
		sip_in.putExtra("toolbar_title", "关系");
		sip_in.putExtra("userid", activity.targetUserId);
		activity.startActivityForResult(sip_in, 2);	
	}
	
}
