/*
 * Copies the height of the list's refresh container into headerContentHeight once layout has run,
 * then removes itself from the view tree observer.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CustomListView listView;

    HeaderHeightListener(CustomListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerContentHeight = listView.refreshContainer.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
