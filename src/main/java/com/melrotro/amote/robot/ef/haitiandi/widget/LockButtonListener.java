/*
 * Click handler for the lock button that toggles a locked mode on the controller by hiding or
 * restoring both bars, setting the locked flag and swapping the button icon.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;

class LockButtonListener implements View.OnClickListener {
    final VideoControllerView controller;

    LockButtonListener(VideoControllerView videocontroller) {
        controller = videocontroller;
    }

    @Override
    public void onClick(View view) {
        // The top bar's visibility picks the direction: when shown, the click locks, and otherwise
        // it unlocks and also calls show() on the controller.
        if (controller.topBar.isShown()) {
            controller.locked = true;
            controller.topBar.setVisibility(View.INVISIBLE);
            controller.bottomBar.setVisibility(View.INVISIBLE);
            controller.lockButton.setImageResource(R.drawable.video_lock_pressed);
        } else {
            controller.locked = false;
            controller.lockButton.setImageResource(R.drawable.video_unlock_pressed);
            controller.topBar.setVisibility(View.VISIBLE);
            controller.bottomBar.setVisibility(View.VISIBLE);
            controller.show();
        }
    }
}
