/*
 * Sends a back-button click in WalkModueActivity to its onBackPressed, matching the system back
 * key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class WalkModuleBackClickListener implements View.OnClickListener {
    final WalkModueActivity activity;

    WalkModuleBackClickListener(WalkModueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
