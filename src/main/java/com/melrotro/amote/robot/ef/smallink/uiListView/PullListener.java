package com.melrotro.amote.robot.ef.smallink.uiListView;

public interface PullListener {
    /**
     * 从头部开始刷新
     */
    public void onRefresh();

    /**
     * 从底部开始加载剩下的
     */
    public void onLoadMore();
}
