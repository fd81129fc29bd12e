/*
 * Base for screens that deal with Wi-Fi and a hotspot. onCreate creates a WifiBroadcastManager
 * that takes this activity as both context and event listener, and it records the device model.
 * The three WifiEventListener callbacks are empty here, so subclasses override the ones they need.
 * The state fields and PORT are left for subclasses to set and read.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;

import com.melrotro.amote.robot.ef.haitiandi.WifiHot.WifiBroadcastManager;
import com.melrotro.amote.robot.ef.haitiandi.WifiHot.WifiEventListener;

import java.util.List;

public abstract class IpBaseActivity extends BaseUserActivity implements WifiEventListener {
    protected WifiBroadcastManager hotspotManager;
    public boolean wifiEnabled;
    public boolean hotspotEnabled;
    protected boolean connected;
    protected String deviceModel;
    protected static int PORT = 12345;
    protected String gatewayIp = "192.168.43.1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotspotManager = new WifiBroadcastManager(this, this);
        Build build = new Build();
        deviceModel = build.MODEL;
    }

    @Override
    public void onWifiStateChanged(int state) {
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
    }

    @Override
    public void onConnectionChanged(boolean connected, WifiInfo wifiInfo, String deviceName) {
    }

}
