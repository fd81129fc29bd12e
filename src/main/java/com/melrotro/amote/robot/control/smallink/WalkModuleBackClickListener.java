/*
 * Click handler that sends a tap on the WalkModueActivity back control to that activity's
 * onBackPressed handling.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class WalkModuleBackClickListener implements View.OnClickListener {
    final WalkModueActivity activity;

    WalkModuleBackClickListener(final WalkModueActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
