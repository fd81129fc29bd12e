/*
 * Click listener for VideoPlayActivity whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    EmptyClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
