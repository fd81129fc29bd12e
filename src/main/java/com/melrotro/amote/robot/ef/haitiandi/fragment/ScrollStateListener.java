package com.melrotro.amote.robot.ef.haitiandi.fragment;

import com.melrotro.amote.robot.ef.haitiandi.uiListView.ListViewListener;

/**
 * Load-more of SubClassFragment. DescribeVodClass answers with the whole class, so the next page
 * is the class requested again. Pull-to-refresh is off in that list.
 */
class ScrollStateListener implements ListViewListener {
    final SubClassFragment fragment;

    ScrollStateListener(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        fragment.loadSubclass(fragment.classId);
    }
}
