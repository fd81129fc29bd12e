/*
 * UI-thread task posted by PlayCallback.onSuccess. It shows the Remote_play_success string through
 * the owning callback's activity.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class PlaySuccessRunnable implements Runnable {
    final PlayCallback owner;

    PlaySuccessRunnable(PlayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_play_success));
    }
}
