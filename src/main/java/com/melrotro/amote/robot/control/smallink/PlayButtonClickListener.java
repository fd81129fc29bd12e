/*
 * Passes a click's view id to PlayActivity.handleActionClick, but only once the activity's
 * playlist is non-null. Clicks before that are dropped.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
	final PlayActivity activity;

	PlayButtonClickListener(PlayActivity playActivity) {
		activity = playActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.playlist != null)
			activity.handleActionClick(view.getId());
	}
}
