/*
 * Opens EditInputActivity with the title "昵称". Unlike NickClickListener, it passes no user id and
 * starts the screen without asking for a result.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

class NickEditClickListener implements View.OnClickListener {
	final EditMyInfoActivity activity;
	
	NickEditClickListener(EditMyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent sip_in = new Intent();
		sip_in.setClass(activity, EditInputActivity.class);
		sip_in.putExtra("toolbar_title", "昵称");
		activity.startActivity(sip_in);
	}
	
}
