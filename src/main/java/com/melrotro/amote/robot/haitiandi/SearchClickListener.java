/*
 * Shows the loading state and runs the search again without resetting pageIndex or the stored
 * results.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	
	final SearchActivity activity;

	SearchClickListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}
	
	
	@Override
	public void onClick(View v) {
		activity.showLoading();
		activity.performSearch();
	}
}
