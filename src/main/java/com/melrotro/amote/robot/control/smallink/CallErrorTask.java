/*
 * Ends a call on the UI thread for CallStateListener. It freezes the call timer and keeps its text
 * as the call duration, then sets the status message and callState from the error. One second
 * later, FinishCallTask stops the sound, saves the call record and closes the activity, so
 * callState and callDuration are already set when saveCallRecord runs.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.hyphenate.chat.EMCallStateChangeListener;

class CallErrorTask implements Runnable {
    final CallStateListener owner;
    final EMCallStateChangeListener.CallError error;
    CallErrorTask(CallStateListener owner, EMCallStateChangeListener.CallError error){

        this.owner = owner;
        this.error = error;
    }

    /**
     * The one-second delay keeps the final status text on screen before the activity closes.
     */
    private void scheduleFinish(){
        int delay = 1000;
        owner.activity.handler.postDelayed(new FinishCallTask(this), delay);
    }

    @Override
    public void run() {

        // The timer is stopped first so that the duration read from its text is the final value.
        owner.activity.chronometer.stop();
        owner.activity.callDuration = owner.activity.chronometer.getText().toString();
        String st1 = owner.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String st2 = owner.activity.getResources().getString(R.string.Connection_failure);
        String st3 = owner.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String st4 = owner.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String st5 = owner.activity.getResources().getString(R.string.The_other_party_did_not_answer);
        String st6 = owner.activity.getResources().getString(R.string.hang_up);
        String st7 = owner.activity.getResources().getString(R.string.The_other_is_hang_up);
        String st8 = owner.activity.getResources().getString(R.string.did_not_answer);
        String st9 = owner.activity.getResources().getString(R.string.Has_been_cancelled);
        if (error == EMCallStateChangeListener.CallError.REJECTED) {
            owner.activity.callState = CallStatus.BEREFUESD;
            owner.activity.stateText.setText(st1);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            // A transport failure changes only the message and leaves callState as it was.
            owner.activity.stateText.setText(st2);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_INAVAILABLE) {
            owner.activity.callState = CallStatus.OFFLINE;
            owner.activity.stateText.setText(st3);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            owner.activity.callState = CallStatus.BUSY;
            owner.activity.stateText.setText(st4);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            owner.activity.callState = CallStatus.NORESPONSE;
            owner.activity.stateText.setText(st5);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_LOCAL_VERSION_SMALLER
                || error == EMCallStateChangeListener.CallError.ERROR_PEER_VERSION_SMALLER) {
            // An older version on either side maps to the same status and message.
            owner.activity.callState = CallStatus.VERSION_NOT_SAME;
            owner.activity.stateText.setText(R.string.call_version_inconsistent);
        } else {

            // When hangingUp is set, the call counts as a normal end, and the hang-up message
            // appears only if running is false.
            if (owner.activity.hangingUp) {
                owner.activity.callState = CallStatus.NORMAL;
                if (!owner.activity.running) {
                    owner.activity.stateText.setText(st7);
                }
            } else if (owner.activity.isIncoming) {
                owner.activity.callState = CallStatus.UNANSWERED;
                owner.activity.stateText.setText(st8);
            } else {
                if (owner.activity.callState != CallStatus.NORMAL) {
                    owner.activity.callState = CallStatus.CANCED;
                    owner.activity.stateText.setText(st9);
                } else {
                    owner.activity.stateText.setText(st6);
                }
            }
        }
        // Every branch reaches this point, so each error ends with the activity closing.
        scheduleFinish();
    }
}
