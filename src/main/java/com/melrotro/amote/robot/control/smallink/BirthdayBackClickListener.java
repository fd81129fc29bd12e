/*
 * Click handler that makes the edit-birthday screen go back, as if the back key were pressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class BirthdayBackClickListener implements View.OnClickListener {
	final EditBirthdayActivity activity_bir;
	
	BirthdayBackClickListener(EditBirthdayActivity activity) {
		activity_bir = activity;
	}

	@Override
	public void onClick(View v) {
		activity_bir.onBackPressed();
	}
	
}
