/*
 * Turns each call-state change from the Hyphenate call client into a small Runnable that runs on
 * the activity's UI thread. Each Runnable is built with this listener and reaches the activity
 * through its activity field. The ACCEPTED and DISCONNNECTED states also cancel the activity's
 * pending callTimeoutRunnable.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;

class CallStateListener implements EMCallStateChangeListener {
	final VideoCallActivity activity;

	CallStateListener(
			VideoCallActivity videocallactivity) {
		this.activity = videocallactivity;
	}

	@Override
	public void onCallStateChanged(CallState callstate,
			CallError callerror) {
		// Each handled state sends its view work through runOnUiThread instead of touching views
		// directly in this callback.
		switch (callstate) {
		case CONNECTING:
			activity.runOnUiThread(new ConnectingTextRunnable(this));
			break;

		case CONNECTED:
			activity.runOnUiThread(new ConnectedTask(this));
			break;

		case ACCEPTED:
			// Once the call is accepted, the pending timeout post is removed from the handler so
			// it cannot end the call that is now running.
			activity.handler.removeCallbacks(activity.callTimeoutRunnable);
			activity.runOnUiThread(new InCallTask(this));
			break;

		case NETWORK_UNSTABLE:
			// The CallError from this callback goes to the task along with the listener.
			activity.runOnUiThread(new CallErrorHintTask(this, callerror));
			break;

		case NETWORK_NORMAL:
			activity.runOnUiThread(new HideHintTask(this));
			break;

		case VIDEO_PAUSE:
			activity.runOnUiThread(new VideoPauseToast(this));
			break;

		case VIDEO_RESUME:
			activity.runOnUiThread(new VideoResumeToast(this));
			break;

		case VOICE_PAUSE:
			activity.runOnUiThread(new VoicePauseToast(this));
			break;

		case VOICE_RESUME:
			activity.runOnUiThread(new VoiceResumeToast(this));
			break;

		case DISCONNNECTED:
			// A disconnect also drops the pending timeout, so only the error task responds to the
			// ended call.
			activity.handler.removeCallbacks(activity.callTimeoutRunnable);
			activity.runOnUiThread(new CallErrorTask(this, callerror));
			break;

		// States not listed above are ignored.
		default:
			break;
		}
	}
}
