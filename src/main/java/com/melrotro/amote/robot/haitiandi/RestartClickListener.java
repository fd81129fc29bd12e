/*
 * Moves on to the next playlist item, but only when a playlist is loaded.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
	final PlayActivity activity ;

	RestartClickListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}	
	@Override
	public void onClick(View view) {
		if (activity.playlist != null) {
			activity.playNext();
		}
	}
}
