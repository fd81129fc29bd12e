/*
 * CustomListView calls onScrollUpdate with itself while the header is dragged and on each
 * spring-back animation step.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import android.view.View;
import android.widget.AbsListView;

/**
 * 在列表头部或底部高度变化时收到通知的滑动监听
 */
public interface ScrollUpdateListener extends AbsListView.OnScrollListener {

    public void onScrollUpdate(View view);
}
