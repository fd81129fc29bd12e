/*
 * Returns the device model name from Build.MODEL, logging it first.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.os.Build;

public class DeviceInfo {
    public static String getDeviceModel() {
        Build bd = new Build();
        Logger.info("获取设备ID="+bd.MODEL);
        return bd.MODEL;
    }
}
