/*
 * Click handler that sends a tap on the WalkActivity back control to the activity's own
 * onBackPressed handling.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class WalkBackClickListener implements View.OnClickListener {
    final WalkActivity activity;

    WalkBackClickListener(final WalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
