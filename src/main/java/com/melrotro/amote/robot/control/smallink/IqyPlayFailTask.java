/*
 * Runnable that shows the remote-play-failed toast for the activity held by its IqyPlayCallback
 * owner.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class IqyPlayFailTask implements Runnable {
    final IqyPlayCallback owner;

    IqyPlayFailTask(IqyPlayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showToast(owner.activity.getString(R.string.Remote_play_fail));
    }
}
