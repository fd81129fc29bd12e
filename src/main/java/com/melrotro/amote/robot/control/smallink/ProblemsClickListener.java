/*
 * Opens ProblemsActivity from the about screen when the view is clicked, without asking for a
 * result.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

class ProblemsClickListener implements View.OnClickListener {
	final AboutActivity activity;
	
	ProblemsClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ProblemsActivity.class));
	}
}
