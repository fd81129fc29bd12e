/*
 * Logs when the search view closes. It returns true, which tells SearchView the listener handled
 * the close, so the default clearing of the text is skipped.
 */
package com.melrotro.amote.robot.haitiandi;

import android.support.v7.widget.SearchView;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class SearchCloseListener implements SearchView.OnCloseListener {

	final SearchActivity activity ; 
	
	SearchCloseListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}
	
	@Override
	public boolean onClose() {
		Logger.info("onClose");
		return true;
	}

}
