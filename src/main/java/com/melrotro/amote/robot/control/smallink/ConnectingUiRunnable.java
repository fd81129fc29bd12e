/*
 * Shows the activity's prepared connecting text in the status view when the voice call enters the
 * CONNECTING state.
 */
package com.melrotro.amote.robot.control.smallink;

class ConnectingUiRunnable implements Runnable {
    final VoiceCallStateListener owner;

    ConnectingUiRunnable(final VoiceCallStateListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.activity.statusText.setText(owner.activity.connectingText);
    }
}
