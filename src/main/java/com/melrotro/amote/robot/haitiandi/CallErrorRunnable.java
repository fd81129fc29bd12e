/*
 * Runs on the UI thread when a call disconnects. It stops the chronometer, keeps its text as the
 * duration, picks an end reason and status text, and posts FinishCallRunnable one second later.
 * Known errors are checked first. Only when none of them matches do isAnswered, incoming and the
 * current endReason decide, in that order.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class CallErrorRunnable implements Runnable {
    final CallStateListener listener;
    final CallError error;

    CallErrorRunnable(CallStateListener callStateListener, CallError error) {
        this.listener = callStateListener;
        this.error = error;
    }

    @Override
    public void run() {
        this.listener.activity.chronometer.stop();
        // Read after stop, so the stored duration matches the frozen display.
        this.listener.activity.duration = this.listener.activity.chronometer.getText().toString();
        // All nine strings are loaded whatever branch runs, though only one of them is shown.
        String st5 = this.listener.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String st6 = this.listener.activity.getResources().getString(R.string.Connection_failure);
        String st7 = this.listener.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String st8 = this.listener.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String st9 = this.listener.activity.getResources().getString(R.string.The_other_party_did_not_answer);
        String st10 = this.listener.activity.getResources().getString(R.string.hang_up);
        String st11 = this.listener.activity.getResources().getString(R.string.The_other_is_hang_up);
        String st13 = this.listener.activity.getResources().getString(R.string.did_not_answer);
        String st14 = this.listener.activity.getResources().getString(R.string.Has_been_cancelled);
        if (this.error == CallError.REJECTED) {
            this.listener.activity.endReason = CallStatus.BEREFUESD;
            this.listener.activity.callStateText.setText(st5);
        } else if (this.error == CallError.ERROR_TRANSPORT) {
            // A transport error changes only the text; endReason keeps its prior value.
            this.listener.activity.callStateText.setText(st6);
        } else if (this.error == CallError.ERROR_INAVAILABLE) {
            this.listener.activity.endReason = CallStatus.OFFLINE;
            this.listener.activity.callStateText.setText(st7);
        } else if (this.error == CallError.ERROR_BUSY) {
            this.listener.activity.endReason = CallStatus.BUSY;
            this.listener.activity.callStateText.setText(st8);
        } else if (this.error == CallError.ERROR_NORESPONSE) {
            this.listener.activity.endReason = CallStatus.NORESPONSE;
            this.listener.activity.callStateText.setText(st9);
        } else if (this.error == CallError.ERROR_LOCAL_VERSION_SMALLER || this.error == CallError.ERROR_PEER_VERSION_SMALLER) {
            this.listener.activity.endReason = CallStatus.VERSION_NOT_SAME;
            this.listener.activity.callStateText.setText(R.string.call_version_inconsistent);
        } else if (this.listener.activity.isAnswered) {
            this.listener.activity.endReason = CallStatus.NORMAL;
            // While the local side is hanging up, the status text is left unchanged, so the
            // other-party-hung-up message does not appear.
            if (!this.listener.activity.isHangingUp) {
                this.listener.activity.callStateText.setText(st11);
            }
        } else if (this.listener.activity.incoming) {
            this.listener.activity.endReason = CallStatus.UNANSWERED;
            this.listener.activity.callStateText.setText(st13);
        } else if (this.listener.activity.endReason != CallStatus.NORMAL) {
            this.listener.activity.endReason = CallStatus.CANCED;
            this.listener.activity.callStateText.setText(st14);
        } else {
            this.listener.activity.callStateText.setText(st10);
        }
        scheduleFinish();
    }

    private void scheduleFinish() {
        // The one-second delay keeps the final status on screen before FinishCallRunnable closes
        // the activity.
        this.listener.activity.handler.postDelayed(new FinishCallRunnable(this), 1000);
    }
}
