/*
 * Runnable that calls the holder activity's playSound and stores the returned value in the
 * activity's streamId field.
 */
package com.melrotro.amote.robot.haitiandi;

class ReloadAccountTask implements Runnable {

    final CallActivityHolder owner;

    ReloadAccountTask(CallActivityHolder activityHolder) {
        this.owner = activityHolder;
    }

    @Override
    public void run() {
        owner.activity.streamId = owner.activity.playSound();
    }
}
