/*
 * Handles WalkActivity's toolbar menu by item id: id 1 starts CaptureActivity for a result with
 * request code 1, id 2 opens the system Wi-Fi settings, and other ids do nothing.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.melrotro.amote.robot.ef.haitiandi.zxing.CaptureActivity;

class WalkMenuListener implements Toolbar.OnMenuItemClickListener {
    final WalkActivity activity;

    WalkMenuListener(WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                Intent openCameraIntent = new Intent();// 跳转到拍照界面扫描界面
                openCameraIntent.setClass(this.activity, CaptureActivity.class);
                // Request code 1 is the code WalkActivity gets back with the result of this
                // screen.
                this.activity.startActivityForResult(openCameraIntent, 1);
                break;
            case 2:
                this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
        }
        return false;
    }
}
