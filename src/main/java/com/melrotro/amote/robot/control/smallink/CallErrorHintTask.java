/*
 * Shows the activity's error hint on the UI thread and picks its message from the call error: a
 * no-data text for ERROR_NO_DATA and a network-unstable text for every other error.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;
import com.hyphenate.chat.EMCallStateChangeListener;

class CallErrorHintTask implements Runnable {
    final CallStateListener owner;
    final EMCallStateChangeListener.CallError error;
    CallErrorHintTask(CallStateListener owner, EMCallStateChangeListener.CallError error){

        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // HideHintTask sets this view back to INVISIBLE.
        owner.activity.errorHint.setVisibility(View.VISIBLE);
        if(error == EMCallStateChangeListener.CallError.ERROR_NO_DATA){
            owner.activity.errorHint.setText(R.string.no_call_data);
        }else{
            owner.activity.errorHint.setText(R.string.network_unstable);
        }
    }
}
