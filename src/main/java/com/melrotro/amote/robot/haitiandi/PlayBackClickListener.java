/*
 * A tap on the play screen's back control runs the activity's normal back handling.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class PlayBackClickListener implements View.OnClickListener {
	final PlayActivity activity;

	PlayBackClickListener(PlayActivity paramPlayActivity) {
		this.activity = paramPlayActivity;
	}

	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
