/*
 * On a pull-up, HTDvideoListActivity has hasMore set to true and loadVideoList called; a pull-down
 * does nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.uiListView.ListViewListener;

class VideoLoadMoreListener implements ListViewListener {
  final HTDvideoListActivity activity;

  VideoLoadMoreListener(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
    activity.hasMore = true;
    activity.loadVideoList();
  }
}
