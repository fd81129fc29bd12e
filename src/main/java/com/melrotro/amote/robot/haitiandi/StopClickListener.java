/*
 * Steps back to the previous playlist item, but only when a playlist is loaded.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class StopClickListener implements View.OnClickListener {
	final PlayActivity activity ;

	StopClickListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}	
	
	@Override
	public void onClick(View view) {
		if (activity.playlist != null) {
			activity.playPrevious();
		}
	}
}
