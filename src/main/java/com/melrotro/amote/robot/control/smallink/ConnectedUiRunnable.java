/*
 * Runs on the UI thread after the voice call reports CONNECTED, and replaces the status text with
 * the connected-with string resource.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class ConnectedUiRunnable implements Runnable {
    final VoiceCallStateListener owner;

    ConnectedUiRunnable(final VoiceCallStateListener owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        String st4 = owner.activity.getResources().getString(R.string.have_connected_with);
        owner.activity.statusText.setText(st4);
    }
}
