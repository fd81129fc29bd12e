/*
 * Runs on the UI thread when a VideoJKActivity call disconnects. It stops the timer, stores its
 * text as the duration, picks an end reason and status text, and posts StopAndFinishTask one
 * second later. Known errors decide first. Otherwise answered, incoming and the current endReason
 * choose, in that order.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class JKCallErrorRunnable implements Runnable {
    final JKCallStateListener listener;
    final CallError error;

    JKCallErrorRunnable(JKCallStateListener jKCallStateListener, CallError error) {
        this.listener = jKCallStateListener;
        this.error = error;
    }

    @Override
    public void run() {
        this.listener.activity.timer.stop();
        // Read after stop, so the duration matches the frozen display.
        this.listener.activity.duration = this.listener.activity.timer.getText().toString();
        // Every string is loaded whatever branch runs, and only one is shown.
        String st1 = this.listener.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String st2 = this.listener.activity.getResources().getString(R.string.Connection_failure);
        String st3 = this.listener.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String st4 = this.listener.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String st5 = this.listener.activity.getResources().getString(R.string.The_other_party_did_not_answer);
        String st6 = this.listener.activity.getResources().getString(R.string.hang_up);
        String st7 = this.listener.activity.getResources().getString(R.string.The_other_is_hang_up);
        String st9 = this.listener.activity.getResources().getString(R.string.did_not_answer);
        String st10 = this.listener.activity.getResources().getString(R.string.Has_been_cancelled);
        if (this.error == CallError.REJECTED) {
            this.listener.activity.endReason = CallStatus.BEREFUESD;
            this.listener.activity.callStateText.setText(st1);
        } else if (this.error == CallError.ERROR_TRANSPORT) {
            // A transport error sets only the text; endReason keeps its prior value.
            this.listener.activity.callStateText.setText(st2);
        } else if (this.error == CallError.ERROR_INAVAILABLE) {
            this.listener.activity.endReason = CallStatus.OFFLINE;
            this.listener.activity.callStateText.setText(st3);
        } else if (this.error == CallError.ERROR_BUSY) {
            this.listener.activity.endReason = CallStatus.BUSY;
            this.listener.activity.callStateText.setText(st4);
        } else if (this.error == CallError.ERROR_NORESPONSE) {
            this.listener.activity.endReason = CallStatus.NORESPONSE;
            this.listener.activity.callStateText.setText(st5);
        } else if (this.listener.activity.answered) {
            this.listener.activity.endReason = CallStatus.NORMAL;
            // While the local side is hanging up, the status text is left as it is, so the
            // other-party-hung-up message does not appear.
            if (!this.listener.activity.hangingUp) {
                this.listener.activity.callStateText.setText(st7);
            }
        } else if (this.listener.activity.incoming) {
            // An incoming call that was never answered.
            this.listener.activity.endReason = CallStatus.UNANSWERED;
            this.listener.activity.callStateText.setText(st9);
        } else if (this.listener.activity.endReason != CallStatus.NORMAL) {
            this.listener.activity.endReason = CallStatus.CANCED;
            this.listener.activity.callStateText.setText(st10);
        } else {
            this.listener.activity.callStateText.setText(st6);
        }
        scheduleFinish();
    }

    private void scheduleFinish() {
        // The one-second delay leaves the final status on screen before StopAndFinishTask runs.
        this.listener.activity.handler.postDelayed(new StopAndFinishTask(this), 1000);
    }
}
