/*
 * Connects the list view's pull gestures to AudioListActivity: pull-to-refresh does nothing, while
 * load-more sets hasMore and then asks the activity to load more audio.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.uiListView.ListViewListener;

class AudioListRefreshListener implements ListViewListener {
    final AudioListActivity activity;

    AudioListRefreshListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        activity.hasMore = true;
        activity.loadAudioList();
    }
}
