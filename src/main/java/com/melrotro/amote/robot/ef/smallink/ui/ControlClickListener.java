/*
 * Opens ControlFragment's category at position 1; nothing happens until the loaded cats list holds
 * at least two entries.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    ControlClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(1);
    }
}
