/*
 * Hides the error text on the call screen when the voice call reports that the network is back to
 * normal.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class NetworkNormalUiRunnable implements Runnable {
    final VoiceCallStateListener owner;

    NetworkNormalUiRunnable(final VoiceCallStateListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.activity.errorText.setVisibility(View.INVISIBLE);
    }
}
