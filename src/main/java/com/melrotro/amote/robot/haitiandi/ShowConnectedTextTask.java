/*
 * Runs on the UI thread for the CONNECTED state and sets callStateText to the have_connected_with
 * string from resources.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowConnectedTextTask implements Runnable {
    final VoiceCallStateListener listener;

    ShowConnectedTextTask(VoiceCallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String st3 = listener.activity.getResources().getString(R.string.have_connected_with);
        listener.activity.callStateText.setText(st3);
    }
}
