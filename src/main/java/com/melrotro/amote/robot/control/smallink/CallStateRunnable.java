/*
 * Starts the ringtone through the activity's speaker playback and keeps the returned stream id in
 * pendingStreamId.
 */
package com.melrotro.amote.robot.control.smallink;

class CallStateRunnable implements Runnable{
            final CallHandler handler;

            CallStateRunnable(CallHandler handler)
            {
                this.handler = handler;
            }

            @Override
            public void run() {
                handler.activity.pendingStreamId = handler.activity.playRingtoneWithSpeaker();
            }
        }
