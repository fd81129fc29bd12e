/*
 * A tap on the attached view calls openDrawer on MainActivity's drawer layout with gravity value
 * 3.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class MainDrawerClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainDrawerClickListener(MainActivity paramMainActivity) {
		this.activity = paramMainActivity;
	}

	public void onClick(View view) {
		this.activity.drawerLayout.openDrawer(3);
	}
}
