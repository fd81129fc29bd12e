/*
 * A click runs SearchActivity.onBackPressed, the same method the system back key triggers.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class SearchBackListener implements  View.OnClickListener {
	final SearchActivity activity;

	SearchBackListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
