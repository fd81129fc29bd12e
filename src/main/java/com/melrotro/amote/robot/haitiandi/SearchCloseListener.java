package com.melrotro.amote.robot.haitiandi;

import android.support.v7.widget.dm;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class SearchCloseListener implements dm {

	final SearchActivity activity ; 
	
	SearchCloseListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}
	
	@Override
	public boolean a() {
		// Only logs and always returns true.
		Logger.info("onClose");
		return true;
	}

}
