/*
 * Shows the error text on the call screen when the network becomes unstable. ERROR_NO_DATA gets
 * the no-call-data message. Any other error, including null, gets the generic network-unstable
 * message.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class NetworkUnstableUiRunnable implements Runnable {
    final VoiceCallStateListener owner;
    final CallError error;

    NetworkUnstableUiRunnable(final VoiceCallStateListener owner, final CallError error) {
        this.owner = owner;
        this.error = error;
    }


    @Override
    public void run() {
        owner.activity.errorText.setVisibility(View.VISIBLE);
        if (error == CallError.ERROR_NO_DATA) {
            owner.activity.errorText.setText(R.string.no_call_data);
        } else {
            owner.activity.errorText.setText(R.string.network_unstable);
        }
    }
}
