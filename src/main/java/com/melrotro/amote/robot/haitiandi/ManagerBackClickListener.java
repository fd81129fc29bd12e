/*
 * A tap on the robot manager screen's back control runs the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ManagerBackClickListener implements View.OnClickListener {
	final ManagertActivity activity;

	ManagerBackClickListener(ManagertActivity paramManagertActivity) {
		this.activity = paramManagertActivity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
