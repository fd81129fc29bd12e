/*
 * Writes one line of text to a SocketClient's socket on the thread that runs it, and does nothing
 * when the socket is missing, unconnected or shut for output.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;

class SocketSender implements Runnable {
    final SocketClient client;
    final String message;
    SocketSender(SocketClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            if(client.socket != null && client.socket.isConnected() && !client.socket.isOutputShutdown()){
                // Closing this writer would close the socket's output stream, so it is only
                // flushed. PrintWriter keeps write errors to itself, so only getOutputStream can
                // reach the catch.
                PrintWriter out = new PrintWriter(client.socket.getOutputStream());
                out.println(message);
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("SocketClient", "client snedMsg error!");
        }
    }
}
