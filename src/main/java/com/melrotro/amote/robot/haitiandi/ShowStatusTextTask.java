/*
 * For the CONNECTING state, copies the activity's stateText into callStateText on the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowStatusTextTask implements Runnable {
    final VoiceCallStateListener listener;

    ShowStatusTextTask(VoiceCallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.callStateText.setText(listener.activity.stateText);
    }
}
