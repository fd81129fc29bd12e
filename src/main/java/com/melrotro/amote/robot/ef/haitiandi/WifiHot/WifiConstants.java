/*
 * Holds shared codes: connection states 0 to 2, role codes 1 to 3, a connection key and pairing
 * code, and the event strings delivered through SocketCallback.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

public class WifiConstants {
    public static int STATE_IDLE = 0;
    public static int STATE_CONNECTING = 1;
    public static int STATE_CONNECTED = 2;

    public static String CONNECTION_KEY = "YRCCONNECTION";

    public static String PAIRING_CODE = "2012110312123";

    public static int CODE_CLIENT = 1;
    public static int CODE_SERVER = 2;
    public static int CODE_HOST = 3;

    public static String SERVER_FAIL_EVENT = "INTSERVER_FAIL";
    public static String SERVER_SUCCESS_EVENT = "INTSERVER_SUCCESS";
    /**
     * SocketConnector sends these two to its client's callback after a connection attempt.
     */
    public static String CLIENT_FAIL_EVENT = "INTCLIENT_FAIL";
    public static String CLIENT_SUCCESS_EVENT = "INTCLIENT_SUCCESS";
    public static String CONNECT_SUCCESS_EVENT = "connect_success";
    public static String CONNECT_FAIL_EVENT = "connect_fail";

}
