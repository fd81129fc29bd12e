/*
 * Click handler that sends a view click through EditInputActivity's back handling, as if back were
 * pressed.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EditInputBackListener implements View.OnClickListener {
    final EditInputActivity activity;

    EditInputBackListener(EditInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
