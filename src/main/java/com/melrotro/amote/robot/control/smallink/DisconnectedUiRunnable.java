/*
 * Ends a voice call on the UI thread. It stops the call timer and keeps its shown text as the call
 * duration. It then maps the disconnect error to a call status and a status message, and schedules
 * the screen to close. Rejection, offline, busy, no response and a version mismatch each get their
 * own status. Any other error is settled by whether the call was connected, who hung up and
 * whether it was incoming. Closing runs one second later through DelayedFinishRunnable and then
 * FinishCallUiRunnable.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class DisconnectedUiRunnable implements Runnable {
    final VoiceCallStateListener owner;
    final CallError error;

    DisconnectedUiRunnable(final VoiceCallStateListener owner, final CallError error) {
        this.owner = owner;
        this.error = error;
    }


    @Override
    public void run() {
        owner.activity.callTimer.stop();
        // The duration is the timer text read right after stopping, so it is the formatted value
        // shown at that moment, such as 01:23.
        owner.activity.callDuration = owner.activity.callTimer.getText().toString();
        String st1 = owner.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String st2 = owner.activity.getResources().getString(R.string.Connection_failure);
        String st3 = owner.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String st4 = owner.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String st5 = owner.activity.getResources().getString(R.string.The_other_party_did_not_answer_new);
        String st6 = owner.activity.getResources().getString(R.string.hang_up);
        String st7 = owner.activity.getResources().getString(R.string.The_other_is_hang_up);
        String st8 = owner.activity.getResources().getString(R.string.did_not_answer);
        String st9 = owner.activity.getResources().getString(R.string.Has_been_cancelled);
        String st10 = owner.activity.getResources().getString(R.string.hang_up);
        if (error == CallError.REJECTED) {
            owner.activity.callState = CallStatus.BEREFUESD;
            owner.activity.statusText.setText(st1);
        } else if (error == CallError.ERROR_TRANSPORT) {
            // A transport error only changes the text and leaves callState as it was.
            owner.activity.statusText.setText(st2);
        } else if (error == CallError.ERROR_INAVAILABLE) {
            owner.activity.callState = CallStatus.OFFLINE;
            owner.activity.statusText.setText(st3);
        } else if (error == CallError.ERROR_BUSY) {
            owner.activity.callState = CallStatus.BUSY;
            owner.activity.statusText.setText(st4);
        } else if (error == CallError.ERROR_NORESPONSE) {
            owner.activity.callState = CallStatus.NORESPONSE;
            owner.activity.statusText.setText(st5);
        } else if (error == CallError.ERROR_LOCAL_VERSION_SMALLER
                || error == CallError.ERROR_PEER_VERSION_SMALLER) {
            // An older version on either side leads to the same mismatch state and message.
            owner.activity.callState = CallStatus.VERSION_NOT_SAME;
            owner.activity.statusText.setText(R.string.call_version_inconsistent);
        } else {
            // Any other error, including none, is treated as an ordinary end. For an established
            // call, the message depends on whether this side or the other side hung up.
            if (owner.activity.isConnected) {
                owner.activity.callState = CallStatus.NORMAL;
                if (owner.activity.localHangup) {
                    owner.activity.statusText.setText(st6);
                } else {
                    owner.activity.statusText.setText(st7);
                }
            } else {
                // The call never connected. An incoming call that never connected counts as
                // unanswered.
                if (owner.activity.isIncoming) {
                    owner.activity.callState = CallStatus.UNANSWERED;
                    owner.activity.statusText.setText(st8);
                } else {
                    // For an outgoing call that never connected, any state other than NORMAL
                    // becomes cancelled. NORMAL keeps its state and shows the hang-up text.
                    if (owner.activity.callState != CallStatus.NORMAL) {
                        owner.activity.callState = CallStatus.CANCED;
                        owner.activity.statusText.setText(st9);
                    } else {
                        owner.activity.statusText.setText(st10);
                    }
                }
            }

        }
        finishAfterDelay();
    }

    private void finishAfterDelay() {
        // Posting with a 1000 ms delay keeps the status message on screen for a second before the
        // finish sequence starts.
        owner.activity.contentView.postDelayed(new DelayedFinishRunnable(this), 1000);
    }
}
