/*
 * Runs UI updates for PlayActivity on the handler's thread.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Handler;
import android.os.Message;

class PlayHandler extends Handler {

	final PlayActivity activity ;

	PlayHandler(PlayActivity playActivity) {
		this.activity = playActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message 0x10101, the code ProgressTickRunnable sends, refreshes the time labels and seek
		// bar; other codes are ignored.
		switch (msg.what) {
		case 0x10101:
			activity.updateTimeLabels();
			activity.updateSeekBar();
			break;
		}
	}
}
