/*
 * Hides the network warning when the call reports NETWORK_NORMAL; INVISIBLE keeps its layout
 * space, so nearby views do not shift.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class HideNetworkWarningRunnable implements Runnable {
    final CallStateListener listener;

    HideNetworkWarningRunnable(CallStateListener callStateListener) {
        this.listener = callStateListener;
    }

    @Override
    public void run() {
        this.listener.activity.networkStatusText.setVisibility(View.INVISIBLE);
    }
}
