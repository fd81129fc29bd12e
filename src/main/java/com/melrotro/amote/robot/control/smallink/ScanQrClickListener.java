/*
 * Starts CaptureActivity from the zxing package for a result, so the outcome comes back to
 * AddContactActivity's onActivityResult under request code 101.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.smallink.zxing.CaptureActivity;

class ScanQrClickListener implements View.OnClickListener {
    final AddContactActivity activity;
    ScanQrClickListener(AddContactActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, 101);
    }
}
