/*
 * Registers and unregisters two broadcast receivers on a Context for one WifiEventListener: one
 * for Wi-Fi on/off changes and one for network connection changes. Each receiver is built lazily
 * on first register and dropped on unregister, so a register after an unregister builds a fresh
 * one. Each register should be paired with its matching unregister on the context given to the
 * constructor.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

public class WifiReceiverManager {

    public static String TAG = Logger.smallink;
    public WifiManager wifiManager;
    private WifiStateBroadCast stateReceiver; // wifi on/off监听广播
    private WifiConnectBroadCast connectReceiver; // 监听wifi是否连接成功广播
    private Context context;
    private WifiEventListener listener;
    private ConnectionHelper connectionHelper;
    private WifiReceiverManager instance = null;

    public WifiReceiverManager(Context context, WifiEventListener listener) {
        this.context = context;
        this.listener = listener;
        connectionHelper = ConnectionHelper.getInstance(context);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 注册检查Wifi打开的广播
     */
    public void registerWifiStateReceiver() {
        IntentFilter filter = new IntentFilter();
        // The receiver object is reused while the field is set, so a second register without an
        // unregister passes the same object to registerReceiver again.
        if (stateReceiver == null) {
            stateReceiver = new WifiStateBroadCast(listener);
        }
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(stateReceiver, filter);
    }

    /**
     * 注册监视Wifi连接成功的广播
     */
    public void registerConnectReceiver() {
        Logger.info("registerWifiConnectBroadCast");
        if (connectReceiver == null) {
            connectReceiver = new WifiConnectBroadCast(listener);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(connectReceiver, filter);
    }

    public void unregisterWifiStateReceiver() {
        // The null check skips unregisterReceiver when no register happened since the last
        // unregister, since Android throws IllegalArgumentException for a receiver it does not
        // know. Clearing the field lets the next register start over.
        if (stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    public void unregisterConnectReceiver() {
        if (connectReceiver != null) {
            context.unregisterReceiver(connectReceiver);
            connectReceiver = null;
        }
    }


}
