/*
 * Seek bar handler. A touch keeps the controller up and sets dragging, each move by the user seeks
 * the player, and release clears dragging and restarts the hide timer.
 */
package com.melrotro.amote.robot.ef.haitiandi.widget;

import android.widget.SeekBar;

import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoControllerView controller;

    SeekBarListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Stays up while the thumb is dragged.
        controller.show(0);
        controller.dragging = true;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress set in code by refresh is ignored, so only the user's moves seek.
        if (!fromUser || controller.player == null) {
            return;
        }
        // progress runs 0..1000 over the duration
        int position = (int) ((long) controller.player.getDuration() * progress / 1000L);
        controller.player.seekTo(position);
        // refresh leaves the times alone while dragging, so the current time is set here instead.
        controller.currentTimeView.setText(TimeUtil.formatSecondsDuration(position / 1000));
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Cleared before show, so that show's refresh and the progress loop update the bar again.
        controller.dragging = false;
        controller.show(VideoControllerView.DEFAULT_TIMEOUT);
    }
}
