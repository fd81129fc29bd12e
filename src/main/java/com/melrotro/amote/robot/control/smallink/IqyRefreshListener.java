/*
 * Pull listener for IQYActivity's media list. Pull-to-refresh does nothing; loading more sets
 * loadingMore and then calls loadMediaList.
 */
package com.melrotro.amote.robot.control.smallink;

class IqyRefreshListener implements com.melrotro.amote.robot.ef.smallink.uiListView.PullListener {
    final IQYActivity activity;

    IqyRefreshListener(IQYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The flag is set first, so it is already true when loadMediaList runs.
        activity.loadingMore = true;
        activity.loadMediaList();
    }
}
