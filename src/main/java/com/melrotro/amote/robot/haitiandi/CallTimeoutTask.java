/*
 * Runnable that posts an empty message with code 4 to the CallActivity's callHandler; the handler
 * decides what code 4 does.
 */
package com.melrotro.amote.robot.haitiandi;

class CallTimeoutTask implements Runnable {

    final CallActivity activity;

    CallTimeoutTask(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public void run() {
        activity.callHandler.sendEmptyMessage(4);
    }
}
