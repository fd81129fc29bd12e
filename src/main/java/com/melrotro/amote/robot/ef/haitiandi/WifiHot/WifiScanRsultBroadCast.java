/*
 * On a scan-results broadcast, fetches the Wi-Fi service's latest scan list, logs its size and
 * hands it to the listener, keeping the list in a field.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import java.util.List;

public class WifiScanRsultBroadCast extends BroadcastReceiver {

    private WifiEventListener listener;
    private WifiManager wifiManager;
    private List<ScanResult> scanResults;

    /**
     * Leaves the listener null, so results are still fetched and logged but delivered to no one.
     */
    public WifiScanRsultBroadCast() {
    }

    public WifiScanRsultBroadCast(WifiEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("WifiBroadCast into onReceive(Context context, Intent intent)");
        if (intent.getAction().equalsIgnoreCase(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The list comes from the service, not the intent, so it is whatever the service last
            // holds.
            scanResults = wifiManager.getScanResults();
            Logger.error("wifiList " + scanResults.size());
            if (listener != null) {
                listener.onScanResults(scanResults);
            }
        }
    }
}
