/*
 * Holds shared constants for the Wi-Fi link: connection states 0 to 2, levels 1 to 3, a connection
 * key, a version string, and message and event strings.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

public class WifiConstants {

    public static int STATE_IDLE = 0;
    public static int STATE_CONNECTING = 1;
    public static int STATE_CONNECTED = 2;

    public static String KEY_CONNECTION = "YRCCONNECTION";

    public static String VERSION_CODE = "2012110312123";

    public static int LEVEL_ONE = 1;
    public static int LEVEL_TWO = 2;
    public static int LEVEL_THREE = 3;

    public static String MSG_SERVER_FAIL = "INTSERVER_FAIL";
    public static String MSG_SERVER_SUCCESS = "INTSERVER_SUCCESS";

    /**
     * WifiConnectTask passes this client pair to onSuccess or onFailure after a connect attempt.
     */
    public static String MSG_CLIENT_FAIL = "INTCLIENT_FAIL";
    public static String MSG_CLIENT_SUCCESS = "INTCLIENT_SUCCESS";

    public static String EVENT_CONNECT_SUCCESS = "connect_success";
    public static String EVENT_CONNECT_FAIL = "connect_fail";

}
