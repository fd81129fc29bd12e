/*
 * Registers two broadcast receivers on the given context, one for Wi-Fi being switched on or off
 * and one for network connection changes, and both forward to the same WifiEventListener.
 * register() and unregister() work as a pair: unregistering drops each receiver so the next
 * register() builds fresh ones, and the null checks make a second unregister do nothing. The
 * shared WifiHelper is taken at construction, dropped by release() and taken again by init().
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

/* Registers and unregisters the wifi state and connection receivers */
public class WifiBroadcastManager {
    public static String TAG = Logger.tag;

    private WifiEventListener listener;
    private WifiBroadcastManager instance = null;
    private Context context;
    /**
     * The system Wi-Fi service, looked up once at construction for callers to use.
     */
    public WifiManager wifiManager;


    private WifiHelper connectionHelper;

    private WifiStateBroadCast stateReceiver;
    private WifiConnectBroadCast connectReceiver;

    public WifiBroadcastManager(Context context, WifiEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.connectionHelper = WifiHelper.getInstance(context);
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Takes the shared WifiHelper again after release(); the constructor has already taken it.
     */
    public void init() {
        if (connectionHelper == null) {
            connectionHelper = WifiHelper.getInstance(context);
        }
    }

    /**
     * Registers both receivers: Wi-Fi on/off and network connection.
     */
    public void register() {
        registerWifiStateReceiver();
        registerWifiConnectReceiver();
    }

    public void unregister() {
        unregisterWifiStateReceiver();
        unregisterWifiConnectReceiver();
    }

    public void release() {
        connectionHelper = null;
    }

    public void registerWifiStateReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        // A receiver kept from an earlier registration is reused; only unregisterWifiStateReceiver
        // clears it.
        if (this.stateReceiver == null) {
            this.stateReceiver = new WifiStateBroadCast(listener);
        }
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        this.context.registerReceiver(stateReceiver, intentFilter);
    }

    public void registerWifiConnectReceiver(){
        Logger.info("registerWifiConnectBroadCast" );
        if (connectReceiver == null) {
            connectReceiver = new WifiConnectBroadCast(listener);
        }
        IntentFilter networkConnectionIntentFilter = new IntentFilter();
        networkConnectionIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(connectReceiver, networkConnectionIntentFilter);
    }

    public void unregisterWifiStateReceiver(){
        if (stateReceiver != null) {
            // Unregistering a receiver the context doesn't hold throws IllegalArgumentException,
            // so the nulled field marks it as no longer registered.
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    public void unregisterWifiConnectReceiver(){
        if(connectReceiver != null){
            context.unregisterReceiver(connectReceiver);
            connectReceiver = null;
        }
    }
}
