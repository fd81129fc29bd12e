/*
 * Receives call state changes for VideoJKActivity and hands each one to a Runnable on the UI
 * thread, because those tasks touch views. CONNECTING and CONNECTED only change the status text.
 * ACCEPTED starts the live call through AcceptedTask, and DISCONNNECTED ends it through
 * DisconnectTask with the error.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;

class CallStateListener2 implements EMCallStateChangeListener {
    final VideoJKActivity activity;
    CallStateListener2(VideoJKActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        switch (callState) {
            case CONNECTING:
                activity.runOnUiThread(new ConnectingTask(this));
                break;
            case CONNECTED:
                activity.runOnUiThread(new ConnectedHintTask(this));
                break;
            case ACCEPTED:
                // Removing timeoutRunnable here, and again on disconnect, keeps a pending timeout
                // from firing once the call is answered or over.
                activity.callHandler.removeCallbacks(activity.timeoutRunnable);
                activity.runOnUiThread(new AcceptedTask(this));
                break;
            case DISCONNNECTED: // 电话断了
                activity.callHandler.removeCallbacks(activity.timeoutRunnable);
                activity.runOnUiThread(new DisconnectTask(this, error));
                break;

            default:
                break;
        }

    }
}
