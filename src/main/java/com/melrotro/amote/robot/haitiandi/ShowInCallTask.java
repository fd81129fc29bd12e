/*
 * Runs on the UI thread once the call is ACCEPTED: stops streamId, restores audio unless the
 * speaker is on, starts the timer from zero, enables the mute icon and shows the in-call text.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.SystemClock;
import android.view.View;

class ShowInCallTask implements Runnable {
    final VoiceCallStateListener listener;

    ShowInCallTask(VoiceCallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Any exception from stopping the stream is ignored so the in-call setup below still runs.
        try
        {
            if ( listener.activity.soundPool != null )
            {
                listener.activity.soundPool.stop(listener.activity.streamId);
            }
        }catch (Exception e)
        {
        }

        if (!listener.activity.speakerOn)
        {
            listener.activity.restoreAudio();
        }

        listener.activity.timer.setVisibility(View.VISIBLE);
        listener.activity.timer.setBase(SystemClock.elapsedRealtime());
        listener.activity.muteIcon.setEnabled(true);
        listener.activity.timer.start();
        String callStr = listener.activity.getResources().getString(R.string.In_the_call);
        listener.activity.callStateText.setText(callStr);
        // CallDisconnectTask reads this: an outgoing call that ends unconnected with NORMAL shows
        // hang_up instead of being marked CANCED.
        listener.activity.endReason = CallStatus.NORMAL;
    }
}
