/*
 * Writes one line of text to the socket that WifiConnectTask opened on the shared CommandListener.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * @Description: 发送消息到服务器
 */
class WifiSendTask implements Runnable {

    final CommandListener owner;
    final String message;

    WifiSendTask(CommandListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // If the socket is missing, not connected or its output is shut down, the message is
            // dropped without any callback.
            if (owner.socket != null && owner.socket.isConnected()) {
                if (!owner.socket.isOutputShutdown()) {
                    PrintWriter outWriter = new PrintWriter(owner.socket.getOutputStream());
                    outWriter.println(message);
                    // The writer is flushed but not closed, because closing it would close the
                    // socket's output stream and the socket with it.
                    outWriter.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("SocketClient", "client snedMsg error!");
        }
    }
}
