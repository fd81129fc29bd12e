/*
 * Run on the UI thread for the CONNECTING state, it sets the activity's callStateTextView to the
 * Are_connected_to_each_other string.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class ConnectingTextRunnable implements Runnable {
	final CallStateListener outer;

	ConnectingTextRunnable(CallStateListener callstatelistener) {
		outer = callstatelistener;
	}

	@Override
	public void run() {
		outer.activity.callStateTextView.setText(R.string.Are_connected_to_each_other);
	}
}
