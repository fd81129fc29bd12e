/*
 * Hides networkStatusText when the call state returns to NETWORK_NORMAL; INVISIBLE keeps its
 * layout space, so surrounding views do not shift.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class HideNetworkWarningTask implements Runnable {
    final VoiceCallStateListener listener;

    HideNetworkWarningTask(VoiceCallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.networkStatusText.setVisibility(View.INVISIBLE);
    }
}
