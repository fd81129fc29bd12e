/*
 * Drawer navigation handler that starts the robot manager, profile or about screen for the
 * matching item id. Any other id starts nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
	final MainActivity activity;

	MainNavigationListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	public boolean onNavigationItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.nav_manager_robot:
			this.activity.startActivity(new Intent(activity, ManagertActivity.class));
			break;
		case R.id.nav_my:
			this.activity.startActivity(new Intent(activity, MyInfoActivity.class));
			break;
		case R.id.nav_about:
			this.activity.startActivity(new Intent(activity, AboutActivity.class));
			break;
		}

		// The item is unchecked and true is returned. The selection counts as handled, and the
		// drawer does not show the item as selected.
		item.setChecked(false);
		return true;
	}
}
