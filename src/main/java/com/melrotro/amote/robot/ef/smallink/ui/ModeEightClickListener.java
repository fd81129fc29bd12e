/*
 * Click handler that passes the value 8, together with its ControlFragment, to
 * ControlFragment.access$3200 on each click.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

import android.view.View;

class ModeEightClickListener implements View.OnClickListener {
    final ControlFragment fragment;

    ModeEightClickListener(ControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ControlFragment.access$3200(fragment, 8);
    }
}
