/*
 * Opens ControlFragment's category at position 0; nothing happens until the loaded cats list holds
 * at least one entry.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class SexViewClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    SexViewClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(0);
    }
}
