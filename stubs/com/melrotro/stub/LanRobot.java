// Stand-in for the robot's LAN drive channel: the robot listens on TCP port 12345 of its IP, and the
// walk screens (WalkActivity*, through SocketClient) send it one command per text line
// (request_robot_forward, request_robot_stop, ...); nothing is sent back. This one listens on
// loopback (127.0.0.1) at the port given, takes any number of clients and records every line it
// receives, in order. Runs and tests give the robot the IP 127.0.0.1 (its QR code / record).
package com.melrotro.stub;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LanRobot implements Closeable {
    private final ServerSocket server;
    private final List<String> lines = new ArrayList<>();

    private LanRobot(ServerSocket server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1 at the port. */
    public static LanRobot start(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        final LanRobot robot = new LanRobot(server);
        daemon(new Runnable() {
            @Override
            public void run() {
                robot.acceptLoop();
            }
        });
        return robot;
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "lan-robot");
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        read(client);
                    }
                });
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void read(Socket client) {
        try (Socket socket = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                synchronized (lines) {
                    lines.add(line);
                    lines.notifyAll();
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Waits until at least count lines have come or the time is up; then the lines received. */
    public List<String> awaitLines(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (lines) {
            long left;
            while (lines.size() < count && (left = end - System.currentTimeMillis()) > 0) {
                lines.wait(left);
            }
            return new ArrayList<>(lines);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
