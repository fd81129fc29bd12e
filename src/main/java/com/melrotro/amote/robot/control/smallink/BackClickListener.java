/*
 * Sends any click on its view to the owning AboutActivity's back-press handling, as if Back had
 * been pressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class BackClickListener
        implements View.OnClickListener {

    final AboutActivity activity;

    BackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
