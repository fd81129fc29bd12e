/*
 * Opens the client socket described by a CommandListener and reports the outcome through that
 * listener's callback. As a Runnable, the blocking connect runs on whichever thread executes it.
 * On success the socket is stored back on the owner, where WifiSendTask later reads it.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

class WifiConnectTask implements Runnable {

    final CommandListener owner;

    WifiConnectTask(CommandListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Logger.error("Client is created! site:"+owner.host+" port:" + owner.port);
            owner.socket = new Socket(owner.host, owner.port);
            owner.callback.onSuccess(WifiConstants.MSG_CLIENT_SUCCESS);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            owner.callback.onFailure(WifiConstants.MSG_CLIENT_FAIL);
            Logger.error("UnknownHostException");
        } catch (IOException e) {
            e.printStackTrace();
            owner.callback.onFailure(WifiConstants.MSG_CLIENT_FAIL);
            Logger.error("IOException " + e.getMessage());
        }
    }
}
