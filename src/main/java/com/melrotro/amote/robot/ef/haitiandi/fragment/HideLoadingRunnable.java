package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

/**
 * Hides the loading view and shows the list. An error posted by showToast comes 200 ms later and
 * hides the list again. Posted to the UI thread.
 */
class HideLoadingRunnable implements Runnable {
    final SubClassFragment fragment;

    HideLoadingRunnable(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.contentView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
    }
}
