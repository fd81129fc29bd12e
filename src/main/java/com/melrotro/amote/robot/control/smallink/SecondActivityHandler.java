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
	 * Ignores the message contents: it hides loadingView, the list and empty views, and shows
	 * the errorView with its text.
	 */
	@Override
	public void handleMessage(Message message2) {
		super.handleMessage(message2);
		activity.loadingView.setVisibility(View.GONE);
		activity.recyclerView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.GONE);
		activity.errorView.setText(message);
		activity.errorView.setVisibility(View.VISIBLE);
	}
}
