/*
 * Click handler that asks its controller to refresh and then calls show(5000) on it, so the
 * controller is shown after each refresh.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final VideoControllerView controller;
    RefreshClickListener(VideoControllerView videocontroller) {
        controller = videocontroller;
    }

    @Override
    public void onClick(View view) {
        controller.refresh();
        controller.show(5000);
    }
}
