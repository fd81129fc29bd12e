/*
 * Callbacks for pull-to-refresh and load-more, as ScrollStateListener implements them.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

public interface ListViewListener {
    /**
     * 从头部开始刷新
     */
    public void onRefresh();

    /**
     * 从底部开始加载剩下的
     */
    public void onLoadMore();
}
