/*
 * Forwards call state changes for VideoJKActivity to its UI thread. Only CONNECTING, CONNECTED,
 * ACCEPTED and DISCONNNECTED are handled; network, pause and resume states fall to default and are
 * ignored.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;

class JKCallStateListener implements EMCallStateChangeListener {
    final VideoJKActivity activity;

    JKCallStateListener(VideoJKActivity videoJKActivity) {
        this.activity = videoJKActivity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        switch (callState) {
            case CONNECTING:
                this.activity.runOnUiThread(new ShowJKConnectedTextRunnable(this));
                return;
            case CONNECTED:
                this.activity.runOnUiThread(new ShowJKHaveConnectedRunnable(this));
                return;
            case ACCEPTED:
                // callTimeoutTask is removed on both accept and disconnect, so the timeout never
                // acts on a settled call.
                this.activity.callHandler.removeCallbacks(this.activity.callTimeoutTask);
                this.activity.runOnUiThread(new JKCallConnectedRunnable(this));
                return;
            case DISCONNNECTED:
                this.activity.callHandler.removeCallbacks(this.activity.callTimeoutTask);
                this.activity.runOnUiThread(new JKCallErrorRunnable(this, error));
                return;
            default:
                return;
        }
    }
}
