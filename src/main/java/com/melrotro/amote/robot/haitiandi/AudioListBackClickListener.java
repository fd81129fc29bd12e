/*
 * Makes a back-button click in AudioListActivity behave like the system back key by calling its
 * onBackPressed.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class AudioListBackClickListener implements View.OnClickListener {
    final AudioListActivity activity;

    AudioListBackClickListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
