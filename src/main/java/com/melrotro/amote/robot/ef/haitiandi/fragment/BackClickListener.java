/*
 * Toolbar navigation handler that sends a click to the host activity's back handling, just as the
 * Back key would.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SubClassFragment fragment;

    BackClickListener(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
