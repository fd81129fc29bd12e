/*
 * Applies slide transitions for moving to a new screen or back; each call should follow
 * startActivity or finish, since overridePendingTransition affects the transition just started.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.app.Activity;

import com.melrotro.amote.robot.haitiandi.R;

/**
 * Activity 动画工具类
 */
public class ActivityAnimUtil {

    public static void animateForward(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    public static void animateBack(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }
}
