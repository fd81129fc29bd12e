/*
 * A click runs ProblemsActivity.onBackPressed, the same method the system back key triggers.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class ProblemsBackListener implements View.OnClickListener {
	final ProblemsActivity activity;

	ProblemsBackListener(ProblemsActivity problemsActivity) {
		activity = problemsActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
