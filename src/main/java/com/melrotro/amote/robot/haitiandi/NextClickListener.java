/*
 * Shows the loading state, then asks PlayActivity to reload its class info.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	
	final PlayActivity activity ;

	NextClickListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}	

	@Override
	public void onClick(View v) {
		activity.showLoading();
		activity.loadClassInfo();
	}
}
