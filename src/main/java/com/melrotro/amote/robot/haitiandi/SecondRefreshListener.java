/*
 * Reloads SecondActivity's class list when the refresh control is tapped.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class SecondRefreshListener implements View.OnClickListener {

	final SecondActivity activity;

	SecondRefreshListener(SecondActivity secondActivity) {
		this.activity = secondActivity;
	}

	@Override 
	public void onClick(View v) { 
		activity.loadClassList();
	}
}
