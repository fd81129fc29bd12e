package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TCP client to the robot. Connecting, sending and disconnecting run in order on one background
 * thread, so a line sent just before disconnect() still goes out. The connect outcome goes to the
 * callback from that thread.
 */
public class SocketClient {
    String host;
    int port;
    Socket socket;
    SocketCallback callback;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public SocketClient(String host, int port, SocketCallback callback) {
        this.host = host;
        this.port = port;
        this.callback = callback;
    }

    public void connect() {
        worker.execute(new SocketConnector(this));
    }

    /**
     * Sends one line; nothing is sent while the socket is not connected.
     */
    public void send(String message) {
        worker.execute(new SocketSender(this, message));
    }

    public void disconnect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    Logger.error("disconnect " + e.getMessage());
                }
            }
        });
    }

    /**
     * Ends the background thread once the work already queued is done; the client takes no more
     * work after this.
     */
    public void close() {
        worker.shutdown();
    }
}
