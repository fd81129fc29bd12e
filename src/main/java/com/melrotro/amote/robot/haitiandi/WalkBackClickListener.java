/*
 * Routes the back-button click in WalkActivity to onBackPressed, the same path as the system back
 * key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class WalkBackClickListener implements View.OnClickListener {
    final WalkActivity activity;

    WalkBackClickListener(WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
