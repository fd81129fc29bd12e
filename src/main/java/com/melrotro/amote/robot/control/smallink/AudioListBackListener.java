/*
 * Makes a back button behave exactly like the system Back key by delegating to the activity's
 * onBackPressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class AudioListBackListener implements View.OnClickListener{
        final AudioListActivity activity;

        AudioListBackListener(AudioListActivity activity)
        {
            this.activity =activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
