/*
 * Receives call state changes from the Hyphenate SDK for VoiceCallActivity and turns each into a
 * Runnable posted with runOnUiThread, so every view change happens on the UI thread. ACCEPTED and
 * DISCONNNECTED also cancel callTimeoutTask on callHandler; states without a case are only logged.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.util.EMLog;

class VoiceCallStateListener implements EMCallStateChangeListener {
    final VoiceCallActivity activity;

    VoiceCallStateListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        EMLog.d("EMCallManager", "onCallStateChanged:" + callState);

        switch (callState) {
        case CONNECTING:
            activity.runOnUiThread(new ShowStatusTextTask(this));
            break;
        case CONNECTED:
            activity.runOnUiThread(new ShowConnectedTextTask(this));
            break;
        case ACCEPTED:
            // Removed before the UI work is queued, so the timeout cannot fire once the call is
            // answered.
            activity.callHandler.removeCallbacks(activity.callTimeoutTask);
            activity.runOnUiThread(new ShowInCallTask(this));
            break;
        case NETWORK_UNSTABLE:
            activity.runOnUiThread(new ShowNetworkUnstableTask(this, error));
            break;
        case NETWORK_NORMAL:
            activity.runOnUiThread(new HideNetworkWarningTask(this));
            break;
        case VOICE_PAUSE:
            activity.runOnUiThread(new ShowVoicePauseToastTask(this));
            break;
        case VOICE_RESUME:
            activity.runOnUiThread(new ShowVoiceResumeToastTask(this));
            break;
        case DISCONNNECTED:
            // Same removal on disconnect; CallDisconnectTask then sets the end text and closes the
            // screen.
            activity.callHandler.removeCallbacks(activity.callTimeoutTask);
            activity.runOnUiThread(new CallDisconnectTask(this, error));
            break;
        default:
            break;
        }
    }
}
