/*
 * Posted one second after a disconnect. It moves back onto the call activity's UI thread and runs
 * FinishCallUiRunnable there.
 */
package com.melrotro.amote.robot.control.smallink;

class DelayedFinishRunnable implements Runnable {
    final DisconnectedUiRunnable owner;

    DelayedFinishRunnable(final DisconnectedUiRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.owner.activity.runOnUiThread(new FinishCallUiRunnable(this));
    }
}
