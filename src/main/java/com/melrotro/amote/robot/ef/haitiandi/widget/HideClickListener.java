/*
 * Click handler that hides its controller on every click, whichever view was clicked.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final VideoControllerView controller;
    HideClickListener(VideoControllerView videocontroller) {
        controller = videocontroller;
    }

    @Override
    public void onClick(View view) {
        controller.hide();
    }
}
