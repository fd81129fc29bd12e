/*
 * Runs on the UI thread for PollCallStateTask and fetches the video call helper from the Hyphenate
 * call manager, discarding the returned value.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMClient;

class RefreshVideoHelperTask implements Runnable {
    final PollCallStateTask owner;

    RefreshVideoHelperTask(PollCallStateTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EMClient.getInstance().callManager().getVideoCallHelper();
    }
}
