/*
 * Vibrates the device for d milliseconds, which needs the VIBRATE permission; the Vibrator is
 * fetched anew on each call and kept in a static field.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 描述:震动工具类
 */
public class VibratorUtil {

    private static Vibrator vibrator;

    /**
     * @param context  使用震动的Activity
     * @param d 震动时间
     * */
    public static void vibrate(Context context, int d) {
        vibrator = (Vibrator) context
                .getSystemService(context.VIBRATOR_SERVICE);
        vibrator.vibrate(d);
    }
}
