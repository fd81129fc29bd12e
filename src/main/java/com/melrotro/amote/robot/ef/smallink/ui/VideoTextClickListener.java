/*
 * Opens ControlFragment's category at position 3; nothing happens until the loaded cats list holds
 * at least four entries.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class VideoTextClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    VideoTextClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(3);
    }
}
