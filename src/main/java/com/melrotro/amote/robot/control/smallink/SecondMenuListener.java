/*
 * When method a gets a MenuItem whose id is R.id.img_notifyIcon, it starts SearchActivity. It
 * returns false for every item, including that one.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.MenuItem;

import com.melrotro.amote.robot.haitiandi.R;

class SecondMenuListener implements android.support.v7.widget.ec {
	final SecondActivity activity;

	SecondMenuListener(SecondActivity secondActivity) {
		activity = secondActivity;
	}

	@Override
	public boolean a(MenuItem menuitem) {
		if (menuitem.getItemId() == R.id.img_notifyIcon) {
			Intent intent = new Intent();
			intent.setClass(activity, SearchActivity.class);
			activity.startActivity(intent);
		}
		return false;
	}
}
