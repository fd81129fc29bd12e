/*
 * Makes a click on its view act like the system back key in IQYActivity by calling onBackPressed.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class IqyBackListener implements View.OnClickListener {
    final IQYActivity activity;

    IqyBackListener(IQYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
