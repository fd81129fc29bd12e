/*
 * Turns system network-state broadcasts into WifiEventListener calls. On each network state
 * change, onReceive reads the NetworkInfo from the intent, asks WifiManager for the current
 * connection info, and passes the listener a connected flag, that info and the state name.
 * WifiReceiverManager registers and unregisters this receiver and supplies the listener.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

public class WifiConnectBroadCast extends BroadcastReceiver {

    private WifiEventListener listener;
    private WifiManager wifiManager;

    public WifiConnectBroadCast(WifiEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("action = " + intent.getAction());
        String action = intent.getAction();
        // Other actions are ignored; the filter built in WifiReceiverManager only asks for this
        // one.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (netInfo != null) {
                wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // The WifiInfo comes from the manager when the broadcast is handled, not from the
                // intent, so it shows the connection as it stands at that moment.
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                Logger.error("ssid = " + wifiInfo.getSSID());
                NetworkInfo.State state = netInfo.getState();
                // Only CONNECTED reports true; the other handled states report false, with their
                // enum name as the text. DISCONNECTING has no case, so no callback is made for it.
                switch (state) {
                    case CONNECTED:
                        listener.onConnectionChanged(true, wifiInfo, "CONNECTED");
                        break;
                    case CONNECTING:
                        listener.onConnectionChanged(false, wifiInfo, "CONNECTING");
                        break;
                    case SUSPENDED:
                        listener.onConnectionChanged(false, wifiInfo, "SUSPENDED");
                        break;
                    case DISCONNECTED:
                        listener.onConnectionChanged(false, wifiInfo, "DISCONNECTED");
                        break;
                    case UNKNOWN:
                        listener.onConnectionChanged(false, wifiInfo, "UNKNOWN");
                        break;
                }
            }
        }
    }

}
