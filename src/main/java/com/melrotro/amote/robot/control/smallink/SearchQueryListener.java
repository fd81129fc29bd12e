/*
 * Responds to the search box. Submitting a query resets the results and paging and then searches.
 * Clearing the text empties the results and hides all result views.
 */
package com.melrotro.amote.robot.control.smallink;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SearchActivity activity;

    SearchQueryListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // A new query replaces the results and paging, so it starts from its first page.
        if (!this.activity.audioContents.isEmpty()) {
            this.activity.audioContents.clear();
        }
        this.activity.pageIndex = 0;
        // With loading false, the result callback attaches a fresh adapter and shows errors
        // full-screen instead of in the footer.
        this.activity.loading = false;
        // Turns load-more back on, since SearchResultCallBack turns it off after a short page.
        this.activity.listView.setPullLoadEnable(true);
        Logger.info((new StringBuilder()).append("onQueryTextSubmit=").append(s).toString());
        this.activity.showEmptyView();
        this.activity.search();
        // Returning false keeps SearchView's default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Logger.info((new StringBuilder()).append("onQueryTextChange=").append(s).toString());
        // Only an empty query resets anything; other edits are just logged until the user submits.
        if (TextUtils.isEmpty(s)) {
            if (!this.activity.audioContents.isEmpty()) {
                this.activity.audioContents.clear();
            }
            this.activity.hideAllViews();
        }
        return false;
    }
}
