/*
 * Sets the pending activity animation: pushTransition uses the activity_left_in/activity_right_out
 * pair and popTransition the activity_right_in/activity_left_out pair. Call right after
 * startActivity or finish.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.app.Activity;

import com.melrotro.amote.robot.haitiandi.R;

public class ActivityTransitions {
    // =========================================全局动画(过渡动画)
    public static void pushTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    public static void popTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }
}
