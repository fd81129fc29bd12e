/*
 * Handles the search view's close event by logging only. Returning true tells SearchView the close
 * was handled, so its default close behavior does not run.
 */
package com.melrotro.amote.robot.control.smallink;

import android.support.v7.widget.SearchView;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class SearchCloseListener implements SearchView.OnCloseListener {
    final SearchActivity activity;

    SearchCloseListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public boolean onClose() {
        Logger.info("onClose");
        return true;
    }
}
