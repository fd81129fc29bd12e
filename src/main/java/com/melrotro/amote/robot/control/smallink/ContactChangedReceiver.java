/*
 * Receiver held by MainActivity that rebuilds the robot pager when an "action_contact_changed"
 * broadcast arrives. Every other action is only logged.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.smallink.ui.RobotPagerFragment;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class ContactChangedReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ContactChangedReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info("" + action);
        // TextUtils.equals accepts a null action, which simply fails the test. The cast below
        // requires callFragment to be a RobotPagerFragment, or a ClassCastException is thrown.
        if (TextUtils.equals(action, "action_contact_changed")) {
            //更新viewpager
            ((RobotPagerFragment) activity.callFragment).refreshPages();
        }
    }
}
