/*
 * setPullLoadEnable(true) puts this handler on the footer; a click starts a load-more on the
 * owning list.
 */
package com.melrotro.amote.robot.ef.haitiandi.uiListView;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final CustomListView listView;

    LoadMoreClickListener(CustomListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
