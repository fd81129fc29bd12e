/*
 * Toolbar menu handler for the profile screen. The edit item opens EditMyInfoActivity with a
 * "toolbar_title" extra, and false is returned for every item.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.MenuItem;

class MyInfoMenuListener implements android.support.v7.widget.Toolbar.OnMenuItemClickListener {
	final MyInfoActivity activity;

	MyInfoMenuListener(MyInfoActivity paramMyInfoActivity) {
		this.activity = paramMyInfoActivity;
	}

	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_edit_menu:
			Intent intent = new Intent();
			intent.setClass(this.activity, EditMyInfoActivity.class);
			intent.putExtra("toolbar_title", "个人设置");
			this.activity.startActivity(intent);
		}
		return false;
	}
}
