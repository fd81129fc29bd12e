package com.melrotro.amote.robot.ef.smallink.WifiHot;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

/**
 * @ClassName: WifiEventListener
 * @Description: Wifi事件监听接口
 */
public interface WifiEventListener {

    /**
     * Wifi连接状态
     */
    void onConnectionChanged(boolean isConnected, WifiInfo wifiInfo, String state);

    /**
     * Wifi状态
     */
    void onWifiState(int state);

    /**
     * Wifi扫描结果
     */
    void onScanResults(List<ScanResult> results);

}
