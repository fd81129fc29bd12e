/*
 * Toolbar back click on ManagertActivity that calls onBackPressed, so it acts like the system back
 * key.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class ManagerBackClickListener implements View.OnClickListener {
    final ManagertActivity activity;

    ManagerBackClickListener(ManagertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
