/*
 * Toolbar menu handler for the robot manager screen. The add item opens AddContactActivity with
 * the intent action set to "from_add".
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.MenuItem;

class ManagerMenuListener implements android.support.v7.widget.Toolbar.OnMenuItemClickListener {
	final ManagertActivity activity;

	ManagerMenuListener(ManagertActivity paramManagertActivity) {
		this.activity = paramManagertActivity;
	}

	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.ab_add:
			Intent intent = new Intent("from_add");
			intent.setClass(this.activity, AddContactActivity.class);
			this.activity.startActivity(intent);
		}
		// false is returned for every item, including the add item that was handled.
		return false;
	}
}
