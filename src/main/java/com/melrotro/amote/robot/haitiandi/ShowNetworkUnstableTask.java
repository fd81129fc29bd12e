/*
 * Shows networkStatusText on the UI thread for NETWORK_UNSTABLE; ERROR_NO_DATA gets the
 * no_call_data text and every other error, null included, gets network_unstable.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class ShowNetworkUnstableTask implements Runnable {
    final VoiceCallStateListener listener;
    final CallError error;

    ShowNetworkUnstableTask(VoiceCallStateListener listener, CallError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // Made visible first because HideNetworkWarningTask sets it INVISIBLE when the network
        // recovers.
        listener.activity.networkStatusText.setVisibility(View.VISIBLE);
        if (error == CallError.ERROR_NO_DATA) {
            listener.activity.networkStatusText.setText(R.string.no_call_data);
        } else {
            listener.activity.networkStatusText.setText(R.string.network_unstable);
        }
    }
}
