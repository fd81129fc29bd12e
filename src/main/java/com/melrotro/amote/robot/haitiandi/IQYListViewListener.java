/*
 * Connects IQYActivity's list to paging: load-more marks the activity as loading and requests the
 * video info again, while refresh is ignored.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.uiListView.ListViewListener;

class IQYListViewListener implements ListViewListener {
  final IQYActivity activity;

  IQYListViewListener(IQYActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
    activity.loading = true;
      activity.requestVideoInfo();
  }
}
