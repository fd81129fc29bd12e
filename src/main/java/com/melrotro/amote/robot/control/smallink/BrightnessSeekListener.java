/*
 * Maps the seek bar position to a brightness delta for the activity's BrightnessProcessor.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoCallActivity activity;
    BrightnessSeekListener(VideoCallActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // v范围[-20,20] 0为中值
        byte v = (byte) (20 * (progress - 50) / 50f);
        activity.brightnessProcessor.setBrightnessDelta(v);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
