/*
 * Vibrates the device for the given number of milliseconds, fetching the Vibrator service from the
 * context on every call.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper
{
	private static Vibrator vibrator = null;
	
	// 震动多少毫秒
	public static void vibrate(Context context, int duration)
	{
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(duration);
	}
}
