// Stand-in for the Getui push SDK (com.igexin, not served by Maven Central): no push service, no network; only the members this app calls.
package com.igexin.socket.handler;

import java.io.IOException;
import java.net.Socket;

/**
 * The push connection: the socket and the tasks that connect, read and write it. There is no push
 * server here, so connect() opens nothing and the connection stays closed.
 */
public class TcpManager {
    boolean pending;
    Runnable connectTask;
    Runnable readTask;
    Runnable writeTask;
    private Socket socket;
    private boolean closed = true;

    boolean isConnected() {
        return socket != null && !closed;
    }

    boolean isClosed() {
        return closed;
    }

    void connect() {
        pending = false;
    }

    /** the connect task got its socket */
    void onConnected(Socket socket) {
        this.socket = socket;
        closed = false;
        pending = false;
    }

    void close() {
        cleanUp();
        closed = true;
    }

    void handleClosed() {
        connectTask = null;
        readTask = null;
        writeTask = null;
        pending = false;
    }

    void cleanUp() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
