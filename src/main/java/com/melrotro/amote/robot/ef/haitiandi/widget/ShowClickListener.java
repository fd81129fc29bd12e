/*
 * Click handler that calls show(5000) on its controller for every click, whichever view was
 * clicked.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.View;

class ShowClickListener implements View.OnClickListener {
    final VideoControllerView controller;
    ShowClickListener(VideoControllerView videocontroller) {
        controller = videocontroller;
    }

    @Override
    public void onClick(View view) {
        controller.show(5000);
    }

}
