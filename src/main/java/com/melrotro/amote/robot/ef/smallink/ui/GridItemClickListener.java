/*
 * Opens ControlFragment's category at position 2; nothing happens until the loaded cats list holds
 * at least three entries.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    GridItemClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCategory(2);
    }
}
