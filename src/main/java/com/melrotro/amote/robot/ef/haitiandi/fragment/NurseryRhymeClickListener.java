/*
 * Click handler for one resource tile. It opens category "102" with its title through
 * ResourceFragment.openCategory, which starts SubClassActivity for that category.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class NurseryRhymeClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    NurseryRhymeClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("102", "儿歌");
    }
}
