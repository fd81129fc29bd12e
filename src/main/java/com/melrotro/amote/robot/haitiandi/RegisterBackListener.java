/*
 * Handles the back button on RegisterActivity by running the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {

	final RegisterActivity activity ; 
	
	RegisterBackListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}


	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
