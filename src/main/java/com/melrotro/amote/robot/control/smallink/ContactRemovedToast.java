/*
 * Shows a long toast saying the link with the given user was removed; ContactEventListener posts
 * it to the main handler after a contact is deleted.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

class ContactRemovedToast implements Runnable {
	final ContactEventListener listener;
	final String username;
	
	ContactRemovedToast(ContactEventListener listener, String username) {
		this.listener = listener;
		this.username = username;
	}

	@Override
	public void run() {
		Toast.makeText(listener.helper.appContext, "你与\"" + username +
                "\" 解除了关联!", Toast.LENGTH_LONG).show();
	}
}
