/*
 * Asks CallActivity's callHandler to process message 4 by posting it as an empty message.
 */
package com.melrotro.amote.robot.control.smallink;

class CallEndRunnable implements Runnable{
            final CallActivity activity;

            CallEndRunnable(CallActivity activity)
            {
                this.activity = activity;
            }
            @Override
            public void run() {
                activity.callHandler.sendEmptyMessage(4);
            }
        }
