/*
 * Click handler that makes the robot edit screen go back, as if the back key were pressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class RobotBackClickListener implements View.OnClickListener {
	final EditRobotActivity activity;
	 
	RobotBackClickListener( EditRobotActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
