/*
 * Click handler for one resource tile. It opens category "104" with its title through
 * ResourceFragment.openCategory, which starts SubClassActivity.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class StudyClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    StudyClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.openCategory("104", "学习");
    }
}
