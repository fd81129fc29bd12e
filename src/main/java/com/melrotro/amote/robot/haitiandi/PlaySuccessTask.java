/*
 * Shows the remote play success toast, and PlayCallback2 posts it to the UI thread after success.
 */
package com.melrotro.amote.robot.haitiandi;

class PlaySuccessTask implements Runnable {
    final PlayCallback2 owner;

    PlaySuccessTask(PlayCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_play_success));
    }
}
