/*
 * A click runs SecondActivity.onBackPressed, the same method the system back key triggers.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class SecondBackListener implements View.OnClickListener {
	final SecondActivity activity;

	SecondBackListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
