/*
 * Receives call state changes from the Hyphenate call manager and turns each one into a UI update.
 * Each handled state posts its own runnable through runOnUiThread, so the views are only touched
 * on the VoiceCallActivity's UI thread whichever thread delivers the callback. Accepted and
 * disconnected states first cancel the activity's pending timeout runnable on its call handler.
 * Other states are logged and ignored.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.util.EMLog;

class VoiceCallStateListener implements EMCallStateChangeListener {
    final VoiceCallActivity activity;

    VoiceCallStateListener(final VoiceCallActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCallStateChanged(CallState callState, final CallError error) {
        EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
        switch (callState) {

            case CONNECTING: // is connecting
                activity.runOnUiThread(new ConnectingUiRunnable(this));
                break;
            case CONNECTED: // connected
                activity.runOnUiThread(new ConnectedUiRunnable(this));
                break;

            case ACCEPTED: // call is accepted
                // Cancelling the timeout here keeps it from firing after the other side has
                // answered.
                activity.callHandler.removeCallbacks(activity.timeoutRunnable);


                activity.runOnUiThread(new AcceptedUiRunnable(this));
                break;
            case NETWORK_UNSTABLE:
                activity.runOnUiThread(new NetworkUnstableUiRunnable(this,
                        error));
                break;
            case NETWORK_NORMAL:
                activity.runOnUiThread(new NetworkNormalUiRunnable(this));
                break;
            case VOICE_PAUSE:
                activity.runOnUiThread(new VoicePauseUiRunnable(this));

                break;
            case VOICE_RESUME:
                activity.runOnUiThread(new VoiceResumeUiRunnable(this));

                break;
            case DISCONNNECTED: // call is disconnected
                // The timeout is also removed on disconnect, so it cannot run after the call has
                // ended.
                activity.callHandler.removeCallbacks(activity.timeoutRunnable);

                activity.runOnUiThread(new DisconnectedUiRunnable(this, error));
                break;
            default:
                break;
        }
    }

}
