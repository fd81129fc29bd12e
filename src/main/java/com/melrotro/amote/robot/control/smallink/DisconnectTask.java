/*
 * Ends a VideoJKActivity call on the UI thread after a disconnect. It freezes the call timer and
 * keeps its text as the call duration, then picks a status message and callState from the error
 * and the call's flags. One second later, FinishAnimTask stops the sound, saves the call record
 * and closes the activity, so both values are set before saveCallRecord runs.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class DisconnectTask implements Runnable {
    final CallStateListener2 owner;
    final CallError error;
    DisconnectTask(CallStateListener2 owner, CallError error){

        this.owner = owner;
        this.error = error;
    }

    /**
     * The one-second delay keeps the final status text visible before the activity closes.
     */
    private void scheduleFinish(){
        int delay = 1000;
        owner.activity.handler.postDelayed(new FinishAnimTask(this), delay);
    }

    @Override
    public void run() {

        // Stopping the timer before reading its text fixes the duration at the moment of
        // disconnect.
        owner.activity.chronometer.stop();
        owner.activity.callDuration = owner.activity.chronometer.getText()
                .toString();
        String st1 = owner.activity.getResources().getString(
                R.string.The_other_party_refused_to_accept);
        String st2 = owner.activity.getResources().getString(
                R.string.Connection_failure);
        String st3 = owner.activity.getResources().getString(
                R.string.The_other_party_is_not_online);
        String st4 = owner.activity.getResources().getString(
                R.string.The_other_is_on_the_phone_please);
        String st5 = owner.activity.getResources().getString(
                R.string.The_other_party_did_not_answer);
        String st6 = owner.activity.getResources().getString(R.string.hang_up);
        String st7 = owner.activity.getResources().getString(
                R.string.The_other_is_hang_up);
        String st8 = owner.activity.getResources().getString(R.string.did_not_answer);
        String st9 = owner.activity.getResources().getString(R.string.Has_been_cancelled);
        if (error == CallError.REJECTED) {
            owner.activity.callState = CallStatus.BEREFUESD;
            owner.activity.stateText.setText(st1);
        } else if (error == CallError.ERROR_TRANSPORT) {
            // A transport failure shows its message but leaves callState unchanged.
            owner.activity.stateText.setText(st2);
        } else if (error == CallError.ERROR_INAVAILABLE) {
            owner.activity.callState = CallStatus.OFFLINE;
            owner.activity.stateText.setText(st3);
        } else if (error == CallError.ERROR_BUSY) {
            owner.activity.callState = CallStatus.BUSY;
            owner.activity.stateText.setText(st4);
        } else if (error == CallError.ERROR_NORESPONSE) {
            owner.activity.callState = CallStatus.NORESPONSE;
            owner.activity.stateText.setText(st5);
        } else {
            if (owner.activity.answered) {
                owner.activity.callState = CallStatus.NORMAL;
                // Answered: the call ends as NORMAL, and the other side's hang-up text appears
                // only if this side did not start the hang-up.
                if (!owner.activity.hangingUp) {
                    owner.activity.stateText.setText(st7);
                }
            } else {
                if (owner.activity.isIncoming) {
                    owner.activity.callState = CallStatus.UNANSWERED;
                    owner.activity.stateText.setText(st8);
                } else {
                    // Outgoing and unanswered: a callState other than NORMAL counts as cancelled
                    // (AcceptedTask sets NORMAL when the call goes live).
                    if (owner.activity.callState != CallStatus.NORMAL) {
                        owner.activity.callState = CallStatus.CANCED;
                        owner.activity.stateText.setText(st9);
                    } else {
                        owner.activity.stateText.setText(st6);
                    }
                }
            }
        }
        scheduleFinish();
    }
}
