/*
 * Forwards a click on its view to the held about screen's onBackPressed, so the view behaves like
 * the system back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    BackClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
