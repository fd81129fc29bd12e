/*
 * Drives search paging from the list view.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.uiListView.ListViewListener;

class PagingListener implements ListViewListener {
	
	final SearchActivity activity;

	PagingListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Marks the request as a later page, so SearchCallback appends results instead of
		// replacing the adapter.
		activity.hasMore = true;
		activity.performSearch();       
	}

}
