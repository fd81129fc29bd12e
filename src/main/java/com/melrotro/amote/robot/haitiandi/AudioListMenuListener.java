/*
 * Handles AudioListActivity's toolbar menu: the ab_search item opens SearchActivity and other
 * items do nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class AudioListMenuListener implements Toolbar.OnMenuItemClickListener {
    final AudioListActivity activity;

    AudioListMenuListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
    	//点击搜索按钮进入搜索界面
    	if (item.getItemId() == R.id.ab_search) {
            Intent intent = new Intent();
            intent.setClass(activity, SearchActivity.class);
            activity.startActivity(intent);
        }
        // Returns false for every item, including ab_search, so the click is reported as not
        // handled.
        return false;
    }
}
