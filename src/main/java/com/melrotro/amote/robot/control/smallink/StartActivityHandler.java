/*
 * A Handler tied to StartActivity whose handleMessage only calls the base Handler, so messages
 * sent to it do nothing here.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Handler;
import android.os.Message;

class StartActivityHandler extends Handler {
	final StartActivity activity;

	StartActivityHandler(StartActivity startActivity) {
		super();
		activity = startActivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
