/*
 * Shows a long toast saying the named user refused the friend request; ContactEventListener posts
 * it to the main handler.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class FriendRefusedToast implements Runnable {
	final ContactEventListener listener;
	final String s;
	
	FriendRefusedToast(ContactEventListener listener, String s) {
		this.listener = listener;
		this.s = s;
	}
	
	@Override
	public void run() {
		Toast.makeText(listener.helper.appContext, "\"" + s +
                "\" 拒绝了你的好友请求!", Toast.LENGTH_LONG).show();
	}
}
