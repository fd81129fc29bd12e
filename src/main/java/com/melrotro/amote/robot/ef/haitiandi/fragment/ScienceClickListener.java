/*
 * Click handler for one resource tile. It opens category "100" with its title through
 * ResourceFragment.openCategory, which starts SubClassActivity.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class ScienceClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    ScienceClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("100","科普");
    }
}
