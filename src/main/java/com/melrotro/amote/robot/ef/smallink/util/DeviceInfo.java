/*
 * Logs and returns the device model string from Build.MODEL.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.os.Build;

public class DeviceInfo {
    public static String getDeviceModel(){
        Build build = new Build();
        Logger.info("获取设备ID="+Build.MODEL);
        return Build.MODEL;
    }
}
