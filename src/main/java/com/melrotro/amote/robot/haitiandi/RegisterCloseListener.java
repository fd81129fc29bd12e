/*
 * Closes RegisterActivity at once when tapped.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {

	final RegisterActivity activity ; 
	
	RegisterCloseListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
