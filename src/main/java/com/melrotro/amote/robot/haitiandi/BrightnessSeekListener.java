/*
 * Turns the seek bar position into a brightness offset for the call activity's camera processor.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoCallActivity activity;

    BrightnessSeekListener(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 50 gives 0 and 100 gives 20, while 0 gives -20. The float is truncated toward
        // zero, so 51 gives 0.4, which becomes 0.
        this.activity.cameraDataProcessor.setBrightness((byte) ((int) ((((float) (progress - 50)) * 20.0f) / 50.0f)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
