/*
 * Click listener that calls ControlFragment.refresh, which shows the footer progress and re-sends
 * the category request.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    RefreshClickListener(ControlFragment controlfragment) {
        super();
        fragment = controlfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
