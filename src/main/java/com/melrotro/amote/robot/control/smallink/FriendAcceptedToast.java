/*
 * Shows a long toast saying the named user accepted the friend request; ContactEventListener posts
 * it to the main handler.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class FriendAcceptedToast implements Runnable {
	final ContactEventListener listener;
	final String s;
	FriendAcceptedToast(ContactEventListener listener, String s) {
		this.listener = listener;
		this.s = s;
	}
	
	@Override
	public void run() {
		Toast.makeText(listener.helper.appContext, "\"" + s +
                "\" 同意了你的好友请求!", Toast.LENGTH_LONG).show();
	}
}
