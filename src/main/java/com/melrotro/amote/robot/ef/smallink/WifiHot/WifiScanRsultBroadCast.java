/*
 * Handles the scan-results-available broadcast by reading the latest scan list from WifiManager
 * and handing it to a WifiEventListener.
 */
package com.melrotro.amote.robot.ef.smallink.WifiHot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.melrotro.amote.robot.ef.smallink.util.Logger;

import java.util.List;

public class WifiScanRsultBroadCast extends BroadcastReceiver{
    private WifiManager wifiManager;
    private List<ScanResult> scanResults;
    private WifiEventListener listener;

    /**
     * Built with no listener, the receiver only logs the result count.
     */
    public WifiScanRsultBroadCast() {
    }

    public WifiScanRsultBroadCast(WifiEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("WifiBroadCast into onReceive(Context context, Intent intent)");
        // The action is compared ignoring case, and any other action is ignored. The list comes
        // from WifiManager, not from the intent, and the same list object is both kept in the
        // field and passed on.
        if (intent.getAction().equalsIgnoreCase(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            scanResults = wifiManager.getScanResults();
            Logger.error("wifiList " + scanResults.size());
            if (listener != null) {
                listener.onScanResults(scanResults);
            }

        }
    }



}
