/*
 * Click handler for one resource tile. It opens category "106" with its title through
 * ResourceFragment.openCategory, which starts SubClassActivity.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class ChineseClassicsClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    ChineseClassicsClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("106","国学");
    }
}
