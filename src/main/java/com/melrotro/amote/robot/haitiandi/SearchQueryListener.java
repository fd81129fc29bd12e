/*
 * Reacts to SearchView input by starting new searches or clearing results.
 */
package com.melrotro.amote.robot.haitiandi;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	
	final SearchActivity activity ;

	SearchQueryListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submit clears old results and paging, so a new query starts from its first page.
		if(!activity.audioContents.isEmpty())
			activity.audioContents.clear();				
		activity.pageIndex = 0;
		activity.hasMore = false;
		activity.listView.setPullLoadEnable(true);
		Logger.info("onQueryTextSubmit="+query);
		activity.showLoading();
		activity.performSearch();
		// Returning false lets SearchView also run its default submit action.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {			
		Logger.info("onQueryTextChange="+newText);

		// Clearing the text empties the results and hides every result view; other edits only log.
		if(TextUtils.isEmpty(newText)){
			if(!activity.audioContents.isEmpty())
				activity.audioContents.clear();				
			activity.hideAll();
		}
		return false;
	}
}
