/*
 * Works like PlayButtonClickListener: a click passes its view id to handleActionClick only while
 * playlist is non-null.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class PlayControlClickListener implements View.OnClickListener {
	final PlayActivity activity;

	PlayControlClickListener(PlayActivity playActivity) {
		activity = playActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.playlist != null)
			activity.handleActionClick(view.getId());
	}
}
