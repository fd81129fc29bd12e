/*
 * Click handler that makes the statistics screen go back, as if the back key were pressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class StatBackClickListener implements View.OnClickListener {
	final EditRobotStatisticalActivity activity;
	
	StatBackClickListener(EditRobotStatisticalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
	
}
