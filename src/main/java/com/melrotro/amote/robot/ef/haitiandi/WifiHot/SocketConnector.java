/*
 * Opens the TCP connection for a SocketClient on whatever thread runs this Runnable. It stores the
 * new socket on the client and reports CLIENT_SUCCESS_EVENT or CLIENT_FAIL_EVENT through the
 * client's callback. That callback runs on the same thread.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

class SocketConnector implements Runnable {
    final SocketClient client;
    SocketConnector(SocketClient client) { this.client = client; }

    @Override
    public void run() {
        try {
            Logger.error("Client is created! site:" + client.host + " port:" + client.port);
            // The socket is stored before connecting, so after a failure client.socket is an
            // unconnected socket rather than null, and SocketSender's isConnected check then skips
            // sends.
            client.socket = new Socket();
            // Blocks for at most 500 ms. A timeout arrives as an IOException subclass and is
            // reported as a failure.
            client.socket.connect(new InetSocketAddress(client.host, client.port), 500);
            client.callback.onSuccess(WifiConstants.CLIENT_SUCCESS_EVENT);


        }
        catch (UnknownHostException e) {
            e.printStackTrace();
            client.callback.onFailure(WifiConstants.CLIENT_FAIL_EVENT);
            Logger.error("UnknownHostException");
        } catch (IOException e) {
            e.printStackTrace();
            client.callback.onFailure(WifiConstants.CLIENT_FAIL_EVENT);
            Logger.error("IOException " + e.getMessage());
        }
    }
}
