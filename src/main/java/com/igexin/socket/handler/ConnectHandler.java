/*
 * Runs connection-control messages on the main looper and turns each message code into a call on
 * the shared TcpManager. Codes 0 to 5 in turn: connect when not yet connected, clear the pending
 * flag, hand over a connected Socket, finish a close, tear down and choose how to recover, and
 * reconnect now or close first. Every decision reads the manager's state when the message runs,
 * not when it was sent.
 */
package com.igexin.socket.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.base.core.log.Logger;
import com.igexin.push.core.control.ConnectController;

import java.net.Socket;

class ConnectHandler extends Handler {
    /**
     * Shared with the code that posts the messages; every case reads or changes this one manager.
     */
    final TcpManager connection;

    public ConnectHandler(TcpManager manager) {
        super(Looper.getMainLooper());
        this.connection = manager;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes other than 0 to 5 are dropped without any action.
        switch (message.what) {
            case 0:
                if (!this.connection.isConnected()) {
                    this.connection.connect();
                    return;
                }
                return;
            case 1:
                this.connection.pending = false;
                return;
            case 2:
                // The sender must put a Socket in obj for this code; any other type throws
                // ClassCastException here.
                this.connection.onConnected((Socket) message.obj);
                return;
            case 3:
                if (this.connection.isClosed()) {
                    this.connection.handleClosed();
                    return;
                }
                return;
            case 4:
                // The task fields are read only after cleanUp has run, so the choice below sees
                // the state cleanUp leaves behind.
                this.connection.cleanUp();
                // no task left: reconnect right away
                if (this.connection.writeTask == null && this.connection.readTask == null && this.connection.connectTask == null) {
                    ConnectController.getInstance().reconnect(false);
                    return;
                } else if (this.connection.isClosed()) {
                    this.connection.handleClosed();
                    return;
                } else {
                    // The connection is still open, so it is closed and no reconnect is asked for
                    // here.
                    this.connection.close();
                    return;
                }
            case 5:
                if (this.connection.isClosed()) {
                    Logger.log("S-SM|tcp already close reconnect immediately");
                    // obj must hold a Boolean for this code; a null obj fails when it is unboxed.
                    ConnectController.getInstance().reconnect((Boolean) message.obj);
                    return;
                }
                Logger.log("S-SM|reconnect will run after close");
                // On this path the method only closes and asks for no reconnect itself.
                this.connection.close();
                return;
            default:
                return;
        }
    }
}
