/*
 * Runs on the UI thread when a voice call disconnects: it stops the call timer, keeps its text as
 * the duration, and maps the CallError and the call flags to an endReason and status text. It then
 * closes the screen in two hops, ScheduleFinishTask after 1000 ms and then FinishCallTask, which
 * calls saveCallRecord.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;

class CallDisconnectTask implements Runnable {
    final VoiceCallStateListener listener;
    final CallError error;

    CallDisconnectTask(VoiceCallStateListener listener, CallError error) {
        this.listener = listener;
        this.error = error;
    }

    /**
     * Posts ScheduleFinishTask on the activity's handler with a 1000 ms delay, so the end text
     * stays visible for about a second before the screen closes.
     */
    private void scheduleFinish() {
        listener.activity.handler.postDelayed(new ScheduleFinishTask(this),
                1000L);
    }

    @Override
    public void run() {
        listener.activity.timer.stop();
        // Read after stop so the saved duration matches the time the user last saw.
        listener.activity.duration = listener.activity.timer.getText().toString();
        String st1 = listener.activity.getResources()
                .getString(R.string.The_other_party_refused_to_accept);
        String st2 = listener.activity.getResources().getString(R.string.Connection_failure);
        String st3 = listener.activity.getResources()
                .getString(R.string.The_other_party_is_not_online);
        String st4 = listener.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String st5 = listener.activity.getResources()
                .getString(R.string.The_other_party_did_not_answer_new);
        String st6 = listener.activity.getResources().getString(R.string.hang_up);
        String st7 = listener.activity.getResources().getString(R.string.The_other_is_hang_up);
        String st8 = listener.activity.getResources().getString(R.string.did_not_answer);
        String st9 = listener.activity.getResources().getString(R.string.Has_been_cancelled);
        String st10 = listener.activity.getResources().getString(R.string.hang_up);


        // Specific errors are checked first and each sets its own text; only when the error
        // matches none of them do the connected, hangingUp and incoming flags decide.
        if (error == EMCallStateChangeListener.CallError.REJECTED) {
            listener.activity.endReason = CallStatus.BEREFUESD;
            listener.activity.callStateText.setText(st1);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            // A transport error shows the failure text but leaves endReason as it was.
            listener.activity.callStateText.setText(st2);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_INAVAILABLE) {
            listener.activity.endReason = CallStatus.OFFLINE;
            listener.activity.callStateText.setText(st3);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            listener.activity.endReason = CallStatus.BUSY;
            listener.activity.callStateText.setText(st4);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            listener.activity.endReason = CallStatus.NORESPONSE;
            listener.activity.callStateText.setText(st5);
        } else if( error == EMCallStateChangeListener.CallError.ERROR_LOCAL_VERSION_SMALLER
				|| error == EMCallStateChangeListener.CallError.ERROR_PEER_VERSION_SMALLER)
		{
			// Both version mismatch directions share one endReason and one text.
			listener.activity.endReason = CallStatus.VERSION_NOT_SAME;
			listener.activity.callStateText.setText(R.string.call_version_inconsistent);
		}
        else {
            // With connected set, endReason becomes NORMAL and hangingUp chooses between the
            // hang_up text and the The_other_is_hang_up text.
            if (listener.activity.connected) {
                listener.activity.endReason = CallStatus.NORMAL;
                if (listener.activity.hangingUp) {
                    listener.activity.callStateText.setText(st6);
                } else {
                    listener.activity.callStateText.setText(st7);
                }
            } else {
                // Not connected: an incoming call ends as UNANSWERED.
                if (listener.activity.incoming) {
                    listener.activity.endReason = CallStatus.UNANSWERED;
                    listener.activity.callStateText.setText(st8);
                } else {
                    // For an outgoing call endReason still holds its earlier value; NORMAL, as
                    // ShowInCallTask sets on ACCEPTED, is kept and shows hang_up, while any other
                    // value becomes CANCED with the Has_been_cancelled text.
                    if (listener.activity.endReason != CallStatus.NORMAL) {
                        listener.activity.endReason = CallStatus.CANCED;
                        listener.activity.callStateText.setText(st9);
                    } else {
                        listener.activity.callStateText.setText(st10);
                    }
                }
            }
        }
        // Reached after every branch, so each disconnect closes the screen whatever the error.
        scheduleFinish();
    }
}
