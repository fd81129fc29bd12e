/*
 * Sends the clicked view's id to PlayActivity.handleAction, doing nothing while no playlist is
 * loaded.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ModeClickListener implements View.OnClickListener {
	
	final PlayActivity activity ;

	ModeClickListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}	

	@Override
	public void onClick(View view) {
		if (activity.playlist != null) {
			int resId = view.getId();
			activity.handleAction(resId);
		}
	}

}
