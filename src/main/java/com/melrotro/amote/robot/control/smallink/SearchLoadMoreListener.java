/*
 * Handles pull-to-load-more by marking the activity as loading and running search again.
 * Pull-to-refresh does nothing.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.uiListView.PullListener;

class SearchLoadMoreListener implements PullListener {
	final SearchActivity activity;

	SearchLoadMoreListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// With loading true, SearchResultCallBack appends the reply to audioContents and reports
		// errors in the list footer instead of replacing the screen.
		this.activity.loading = true;
		this.activity.search();
	}
}
