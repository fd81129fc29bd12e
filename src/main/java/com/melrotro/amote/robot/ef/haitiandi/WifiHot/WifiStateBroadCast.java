/*
 * Checks each broadcast's action, reads the Wi-Fi state extra and hands it straight to the
 * listener passed to the constructor, inside onReceive; nothing is kept between broadcasts.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

/**
 * Forwards Wi-Fi on/off changes to the listener as the WifiManager.WIFI_STATE_* value.
 */
public class WifiStateBroadCast extends BroadcastReceiver {

    private WifiEventListener listener;

    public WifiStateBroadCast(WifiEventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If this receiver is registered for other actions too, they are dropped here, so the
        // listener only sees Wi-Fi state values.
        if (!WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        // When the extra is missing, the listener gets WIFI_STATE_UNKNOWN, so it must handle that
        // value as well.
        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        Logger.info("wifi state = " + state);
        listener.onWifiStateChanged(state);
    }
}
