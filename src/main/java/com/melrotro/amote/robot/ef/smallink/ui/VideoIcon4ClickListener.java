/*
 * Opens ControlFragment's category at position 5; nothing happens until the loaded cats list holds
 * at least six entries.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class VideoIcon4ClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    VideoIcon4ClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(5);
    }
}
