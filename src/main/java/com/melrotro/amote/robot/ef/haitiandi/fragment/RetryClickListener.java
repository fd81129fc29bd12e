/*
 * Tapping the retry view reloads the current category with the stored classId, which shows the
 * loading state again.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SubClassFragment fragment;

    RetryClickListener(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.loadSubclass(fragment.classId);
    }
}
