/*
 * Hides PlayActivity's indicator view when tapped and records showIndicator as false in the shared
 * AppPreferences instance.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.util.AppPreferences;

class AdCloseListener implements View.OnClickListener {
	final PlayActivity activity ;

	AdCloseListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}
	
	
	@Override
	public void onClick(View v) {
		AppPreferences.getInstance().setShowIndicator(false);
		activity.indicatorView.setVisibility(View.GONE);
	}
}
