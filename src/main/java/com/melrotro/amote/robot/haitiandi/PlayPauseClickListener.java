/*
 * Toggles play and pause on PlayActivity, but only once a playlist has been loaded.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
	
	final PlayActivity activity ;

	PlayPauseClickListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.playlist != null) {
			activity.togglePlayPause();
		}
	}
}
