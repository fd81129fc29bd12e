/*
 * Dismisses the hint indicator on the play screen and turns the show-hint flag off in the AppPrefs
 * singleton.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

import com.melrotro.amote.robot.ef.smallink.util.AppPrefs;

class CloseClickListener implements View.OnClickListener {
    final PlayActivity activity;

    CloseClickListener(PlayActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        AppPrefs appPrefs = AppPrefs.getInstance();   //应用提示
        // The flag is written before the view is hidden. Both happen on every click, even if the
        // flag is already off.
        appPrefs.setShowHint(false);   //再也不显示提示
        activity.indicatorView.setVisibility(View.GONE);

    }
}
