/*
 * Click handler for one resource tile. It passes id "101" to ResourceFragment.openCategory, which
 * sends that id to IQYActivity and drops the title.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class AnimationClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    AnimationClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("101", "动画");
    }
}
