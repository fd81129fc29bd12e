/*
 * A click opens the activity's cover chooser; this handler itself writes no data.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class RobotSaveClickListener implements View.OnClickListener {
	final EditRobotActivity activity;
	
	RobotSaveClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showCoverChooser();
	}
}
