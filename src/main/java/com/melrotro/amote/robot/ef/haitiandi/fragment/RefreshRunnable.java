/*
 * Runs on the UI thread. It reloads the call pages, then notifies the adapter so ViewPager
 * recreates every page.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

class RefreshRunnable implements Runnable {
    final CallViewPagerFragment fragment;

    RefreshRunnable(CallViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.loadContacts();
        fragment.adapter.notifyDataSetChanged();
    }
}
