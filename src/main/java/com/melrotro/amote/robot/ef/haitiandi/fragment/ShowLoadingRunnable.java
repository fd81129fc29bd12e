/*
 * Puts SubClassFragment into its loading state: the loading view is shown, and the list and
 * content view are hidden.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
    final SubClassFragment fragment;

    ShowLoadingRunnable(SubClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.contentView.setVisibility(View.GONE);
    }
}
