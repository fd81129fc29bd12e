/*
 * Click listener tied to one tab index; a tap asks MainActivity to switch to that tab.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class IndexedClickListener implements View.OnClickListener {
	final MainActivity activity;
	int index;

	public IndexedClickListener(MainActivity paramMainActivity, int paramInt) {
		this.activity = paramMainActivity;
		this.index = paramInt;
	}

	public void onClick(View view) {
		this.activity.switchTab(this.index);
	}
}
