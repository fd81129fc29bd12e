/*
 * Retry click: shows the empty view and runs search again with the activity's current pageIndex
 * and loading state, which this click leaves unchanged.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class SearchRefreshListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchRefreshListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showEmptyView();
		activity.search();
	}
}
