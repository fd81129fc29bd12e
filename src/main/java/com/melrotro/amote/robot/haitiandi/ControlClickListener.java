/*
 * Forwards the clicked view's id to PlayActivity.handleAction; clicks are ignored until a playlist
 * has been loaded.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
	
	final PlayActivity activity ;

	ControlClickListener(PlayActivity playActivity) {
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
