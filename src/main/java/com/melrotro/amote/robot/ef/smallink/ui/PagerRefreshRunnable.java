/*
 * Runnable posted by refreshPages to the UI thread. It rebuilds the fragment list first, then
 * notifies the adapter so the pager redraws its pages.
 */
package com.melrotro.amote.robot.ef.smallink.ui;

class PagerRefreshRunnable implements Runnable {
    final RobotPagerFragment fragment;

    PagerRefreshRunnable(RobotPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadFragments();
        fragment.pagerAdapter.notifyDataSetChanged();
    }
}
