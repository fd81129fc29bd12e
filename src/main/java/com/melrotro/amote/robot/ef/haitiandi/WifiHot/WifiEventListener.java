/*
 * Callbacks for Wi-Fi scan results, Wi-Fi state and connection changes, fed by the broadcast
 * receivers in this package.
 */
package com.melrotro.amote.robot.ef.haitiandi.WifiHot;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface WifiEventListener {

    void onScanResults(List<ScanResult> resultList);

    void onWifiStateChanged(int state);

    void onConnectionChanged(boolean connected,WifiInfo wifiInfo, String state);

}
