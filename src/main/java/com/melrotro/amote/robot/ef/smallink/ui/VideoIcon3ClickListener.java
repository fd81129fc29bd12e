/*
 * Opens ControlFragment's category at position 4; nothing happens until the loaded cats list holds
 * at least five entries.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class VideoIcon3ClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    VideoIcon3ClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(4);
    }
}
