/*
 * Toolbar menu handler for the main screen. The switch-account item opens the default-robot
 * chooser, and any other item does nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.MenuItem;

class MainMenuItemListener implements android.support.v7.widget.Toolbar.OnMenuItemClickListener {
	final MainActivity activity;

	MainMenuItemListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_swithc_account_menu:
			this.activity.showDefaultRobotDialog();
			break;
		}
		// false is returned for every item, so the click is always reported as not consumed.
		return false;
	}
}
