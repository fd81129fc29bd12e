/*
 * A tap on the profile screen's back control runs the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class MyInfoBackClickListener implements View.OnClickListener {
	final MyInfoActivity activity;

	MyInfoBackClickListener(MyInfoActivity paramMyInfoActivity) {
		this.activity = paramMyInfoActivity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
