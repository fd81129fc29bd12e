/*
 * Asks the activity to show the delete confirmation for the target user, but only while the device
 * has a network connection. Otherwise it shows the network error string instead.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;

class DeleteClickListener implements View.OnClickListener{
	final EditRobotActivity activity;
	
	DeleteClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {	
		if (!NetworkUtils.isNetworkConnected(activity)) {	
			activity.showToast(activity.getString(R.string.Network_err));		
		} else {
			activity.showDeleteDialog(activity.targetUserId);
		}	
	}
}
