/*
 * Logs the fragment back stack depth each time it changes, reading it through the activity's
 * fragmentManager field; nothing else changes.
 */
package com.melrotro.amote.robot.haitiandi;

import android.support.v4.app.FragmentManager;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    final SubClassActivity activity;

    BackStackChangeListener(SubClassActivity aSubClassActivity) {
        this.activity = aSubClassActivity;
    }

    @Override
    public void onBackStackChanged() {
        // The count is appended with no separator, so a depth of 2 logs as onBackStackChanged2.
        Logger.info("onBackStackChanged" + this.activity.fragmentManager.getBackStackEntryCount());
    }
}
