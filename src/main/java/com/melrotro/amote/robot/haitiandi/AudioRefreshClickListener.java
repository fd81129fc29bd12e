/*
 * Retries loading on click: shows AudioListActivity's loading state first, then calls
 * loadAudioList, so the indicator is up before the load starts.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class AudioRefreshClickListener implements View.OnClickListener {
    final AudioListActivity activity;

    AudioRefreshClickListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showLoading();
        activity.loadAudioList();
    }
}
