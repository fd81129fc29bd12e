/*
 * A tap on the attached view asks MyInfoActivity to show its logout confirmation dialog.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class MyInfoClickListener implements View.OnClickListener {
	final MyInfoActivity activity;

	MyInfoClickListener(MyInfoActivity paramMyInfoActivity) {
		this.activity = paramMyInfoActivity;
	}

	public void onClick(View view) {
		this.activity.showLogoutDialog();
	}
}
