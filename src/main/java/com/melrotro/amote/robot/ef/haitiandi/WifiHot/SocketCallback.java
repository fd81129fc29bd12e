/*
 * Reports the outcome of a socket operation as an event string, as SocketConnector does.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

public interface SocketCallback {
    void onSuccess(String message);
    void onFailure(String message);
}
