/*
 * Retry click on SecondActivity: switches to the empty view, then calls loadCategories again.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class SecondRefreshListener implements View.OnClickListener {
	final SecondActivity activity;

	SecondRefreshListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showEmptyView();
		activity.loadCategories();
	}
}
