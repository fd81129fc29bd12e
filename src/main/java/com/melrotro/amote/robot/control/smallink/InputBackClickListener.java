/*
 * Click handler that makes the input editing screen go back, as if the back key were pressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class InputBackClickListener implements View.OnClickListener {
	final EditInputActivity activity;
	
	InputBackClickListener(EditInputActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
