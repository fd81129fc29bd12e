/*
 * Handler for PlayActivity that reacts the same way to every message. It hides the list and
 * loading views and shows the error view with the text given at construction.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayPageHandler extends Handler {
	final PlayActivity activity;
	final String url;

	PlayPageHandler(PlayActivity paramPlayActivity, String paramString) {
		this.activity = paramPlayActivity;
		this.url = paramString;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		this.activity.listView2.setVisibility(View.GONE);
		this.activity.loadingView.setVisibility(View.GONE);
		this.activity.errorView.setVisibility(View.VISIBLE);
		this.activity.errorText.setText(this.url);
	}
}
