/*
 * Menu item handler for WalkActivity. Item id 1 opens the QR code capture activity and expects a
 * result with request code 1. Item id 2 opens the system Wi-Fi settings.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.ec;
import android.view.MenuItem;

import com.melrotro.amote.robot.ef.smallink.zxing.CaptureActivity;

class WalkMenuItemListener implements ec {
    final WalkActivity activity;

    WalkMenuItemListener(final WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                Intent intent = new Intent();
                intent.setClass(activity, CaptureActivity.class);
                activity.startActivityForResult(intent, 1);
                break;
            case 2:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                break;
        }
        // Returns false for every item, whether handled or not. Unknown ids fall through the
        // default case and do nothing.
        return false;
    }
}
