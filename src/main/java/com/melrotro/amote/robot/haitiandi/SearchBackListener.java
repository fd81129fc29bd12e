/*
 * Handles the back button on SearchActivity by running the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class SearchBackListener implements View.OnClickListener {


	final SearchActivity activity ; 
	
	SearchBackListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}	

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
