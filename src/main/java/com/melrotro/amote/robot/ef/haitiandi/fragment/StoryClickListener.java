/*
 * Click handler for one resource tile. It opens category "103" with its title through
 * ResourceFragment.openCategory, which starts SubClassActivity.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class StoryClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    StoryClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("103", "故事");
    }
}
