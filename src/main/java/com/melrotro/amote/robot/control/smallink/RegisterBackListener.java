/*
 * A click runs RegisterActivity.onBackPressed, the same method the system back key triggers.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterBackListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
