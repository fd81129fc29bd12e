/*
 * Shows the Requested string in the promptView of the activity, which it reaches through the
 * AddContactRunnable that created it.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class RequestedToastRunnable implements Runnable {
	final AddContactRunnable outer;

	RequestedToastRunnable(AddContactRunnable addcontactrunnable) {
		this.outer = addcontactrunnable;
	}

	@Override
	public void run() {
		this.outer.activity.promptView.showMessage(this.outer.activity.getString(R.string.Requested));
	}
}
