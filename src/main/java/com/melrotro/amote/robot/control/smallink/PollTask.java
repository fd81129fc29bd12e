/*
 * RobotStatusPoller posts this onto the UI thread; each run fetches the SDK's video call helper
 * from the call manager.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.chat.EMClient;

class PollTask implements Runnable {
    final RobotStatusPoller poller;
    PollTask(RobotStatusPoller poller){
        this.poller = poller;
    }

    @Override
    public void run() {
        EMClient.getInstance().callManager().getVideoCallHelper();
    }
}
