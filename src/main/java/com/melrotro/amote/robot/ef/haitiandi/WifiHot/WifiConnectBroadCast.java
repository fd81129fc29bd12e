/*
 * Turns network-state broadcasts into WifiEventListener.onConnectionChanged calls. Each call pairs
 * the state carried in the broadcast with the current connection info queried from the Wi-Fi
 * service. Only the CONNECTED state reports connected as true, and the state's name is passed as
 * the third argument.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

public class WifiConnectBroadCast extends BroadcastReceiver {

    private WifiEventListener listener = null;
    private WifiManager wifiManager;

    public WifiConnectBroadCast(WifiEventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.info("action = " + intent.getAction());
        // WifiBroadcastManager registers this receiver for this action alone, and any other action
        // is ignored here as well.
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        Parcelable p = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (p != null) {
            NetworkInfo info = (NetworkInfo) p;

            // The connection info is read fresh on each broadcast rather than taken from the
            // intent, so the SSID and other fields reflect the service's state at delivery.
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
            String ssid = mWifiInfo.getSSID();

            Logger.error("ssid = " + ssid);
            
            // DISCONNECTING has no case, so that state produces no callback.
            switch (info.getState()) {
                case CONNECTED:
                    listener.onConnectionChanged(true,mWifiInfo,"CONNECTED");
                    break;
                case CONNECTING:
                    listener.onConnectionChanged(false,mWifiInfo,"CONNECTING");
                    break;
                case DISCONNECTED:
                    listener.onConnectionChanged(false, mWifiInfo,"DISCONNECTED");
                    break;
                case UNKNOWN:
                    listener.onConnectionChanged(false,mWifiInfo,"UNKNOWN");
                    break;
                case SUSPENDED:
                    listener.onConnectionChanged(false,mWifiInfo,"SUSPENDED");
                    break;
            }
        }
    }
}
