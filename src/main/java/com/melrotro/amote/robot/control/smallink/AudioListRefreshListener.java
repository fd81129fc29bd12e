/*
 * Retries the audio list request from the error view: the empty view is shown first, then the
 * request is sent again.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class AudioListRefreshListener implements View.OnClickListener{
        final AudioListActivity activity;

        AudioListRefreshListener(AudioListActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The empty view replaces the error while the new request is in flight.
            activity.showEmptyView();
            activity.requestAudioList();
        }
    }
