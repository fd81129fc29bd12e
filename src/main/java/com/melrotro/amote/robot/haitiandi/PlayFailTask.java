/*
 * Shows the remote play failure toast, and PlayCallback2 posts it to the UI thread after an error.
 */
package com.melrotro.amote.robot.haitiandi;

class PlayFailTask implements Runnable {
    final PlayCallback2 owner;

    PlayFailTask(PlayCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_play_fail));
    }
}
