package com.melrotro.amote.robot.control.smallink;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SecondActivityHandler extends Handler {
	final SecondActivity activity;
	/**
	 * Fixed at construction, so every message shows this same text.
	 */
	final String message;

	SecondActivityHandler(SecondActivity secondActivity, String message2) {
		super();
		activity = secondActivity;
		message = message2;
	}

	/**
	 * Ignores the message contents: it shows loadingView, hides the list and empty views, and sets
	 * the errorView text.
	 */
	@Override
	public void handleMessage(Message message2) {
		super.handleMessage(message2);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.recyclerView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.GONE);
		activity.errorView.setText(message);
	}
}
