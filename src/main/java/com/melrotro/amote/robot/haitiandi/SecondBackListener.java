/*
 * Handles the back button on SecondActivity by running the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class SecondBackListener implements View.OnClickListener {
	
	final SecondActivity activity;

	SecondBackListener(SecondActivity secondActivity) {
		this.activity = secondActivity;
	}
	

	@Override
	public void onClick(View v) {  
		activity.onBackPressed();
	}
}
