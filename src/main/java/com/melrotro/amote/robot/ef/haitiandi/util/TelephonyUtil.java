/*
 * Fetches the TelephonyManager and reads the device identifier from it.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 电话工具类
 */
public class TelephonyUtil {

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取当前设备的 ID
     */
    public static String getDeviceId(TelephonyManager telephonyManager) {
        // getDeviceId needs the phone-state permission and can return null, for example on devices
        // without telephony.
        String deviceId = telephonyManager.getDeviceId();
        return deviceId;
    }
}
