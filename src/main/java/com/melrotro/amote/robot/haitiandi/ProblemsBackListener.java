/*
 * Handles the back button on ProblemsActivity by running the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class ProblemsBackListener implements View.OnClickListener {
	
	final ProblemsActivity activity ;

	ProblemsBackListener(ProblemsActivity problemsActivity) {
		this.activity = problemsActivity;
	}	
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
