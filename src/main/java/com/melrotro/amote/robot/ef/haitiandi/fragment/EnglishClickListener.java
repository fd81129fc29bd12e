/*
 * Click handler for one resource tile. It opens category "105" and its title through
 * ResourceFragment.openCategory, which starts SubClassActivity.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class EnglishClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    EnglishClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("105","英语");
    }
}
