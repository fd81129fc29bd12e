/*
 * Resets the statistics screen to zero, setting the stored level and the displayed value together
 * so the two match.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class StatResetClickListener implements View.OnClickListener {
	final EditRobotStatisticalActivity activity;
	
	StatResetClickListener(EditRobotStatisticalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.statisticalLevel = 0;
		activity.setVisualStat(0);
	}
}
