/*
 * Receives call state changes from the Hyphenate call SDK. Each change is handed to the activity's
 * UI thread as a small runnable, because those runnables change views. ACCEPTED and DISCONNNECTED
 * first remove the pending callTimeoutTask from callHandler, so the timeout cannot act on a call
 * that is already settled. The other states only set text, show or hide the network warning, or
 * show a toast.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;

class CallStateListener implements EMCallStateChangeListener {
    final VideoCallActivity activity;

    CallStateListener(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override
    public void onCallStateChanged(CallState callState, final CallError error) {
        // A state with no case here, such as a constant the SDK enum may add, is ignored by the
        // default branch.
        switch (callState) {
            case CONNECTING:
                this.activity.runOnUiThread(new ShowConnectedTextRunnable(this));
                return;
            case CONNECTED:
                this.activity.runOnUiThread(new ShowHaveConnectedRunnable(this));
                return;
            case ACCEPTED:
                this.activity.callHandler.removeCallbacks(this.activity.callTimeoutTask);
                this.activity.runOnUiThread(new CallConnectedRunnable(this));
                return;
            case NETWORK_UNSTABLE:
                // The error is passed on so that ERROR_NO_DATA can get its own message.
                this.activity.runOnUiThread(new NetworkUnstableRunnable(this, error));
                return;
            case NETWORK_NORMAL:
                this.activity.runOnUiThread(new HideNetworkWarningRunnable(this));
                return;
            case VIDEO_PAUSE:
                this.activity.runOnUiThread(new VideoPauseToastRunnable(this));
                return;
            case VIDEO_RESUME:
                this.activity.runOnUiThread(new VideoResumeToastRunnable(this));
                return;
            case VOICE_PAUSE:
                this.activity.runOnUiThread(new VoicePauseToastRunnable(this));
                return;
            case VOICE_RESUME:
                this.activity.runOnUiThread(new VoiceResumeToastRunnable(this));
                return;
            case DISCONNNECTED:
                this.activity.callHandler.removeCallbacks(this.activity.callTimeoutTask);
                this.activity.runOnUiThread(new CallErrorRunnable(this, error));
                return;
            default:
                return;
        }
    }
}
