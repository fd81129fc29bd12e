/*
 * A click finishes RegisterActivity directly and skips onBackPressed, and no result is set here.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterCloseListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
