/*
 * Shows the network warning text when the call reports NETWORK_UNSTABLE, picking its message from
 * the error.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class NetworkUnstableRunnable implements Runnable {
    final CallStateListener listener;
    final CallError error;

    NetworkUnstableRunnable(CallStateListener callStateListener, CallError error) {
        this.listener = callStateListener;
        this.error = error;
    }

    @Override
    public void run() {
        this.listener.activity.networkStatusText.setVisibility(View.VISIBLE);
        // ERROR_NO_DATA gets the no-call-data message; every other value, null included, gets the
        // generic unstable text. HideNetworkWarningRunnable hides the text again.
        if (this.error == CallError.ERROR_NO_DATA) {
            this.listener.activity.networkStatusText.setText(R.string.no_call_data);
        } else {
            this.listener.activity.networkStatusText.setText(R.string.network_unstable);
        }
    }
}
