/*
 * Opens ControlFragment's category at position 6; nothing happens until the loaded cats list holds
 * at least seven entries.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class VideoIcon5ClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    VideoIcon5ClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(6);
    }
}
