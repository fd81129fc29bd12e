/*
 * Seek bar listener that seeks only when the user releases the thumb. Changes while dragging and
 * touch start are ignored.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayActivity activity;

    ProgressSeekListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // Progress is scaled to milliseconds. For example, 30 of max 100 on a 200000 ms track
            // gives 30*200000/100 = 60000. A max of 0 or an invalid player state throws, and the
            // exception is printed without seeking.
            int currentPosition = seekBar.getProgress()
                    * activity.mediaPlayer.getDuration() / seekBar.getMax();
            activity.mediaPlayer.seekTo(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
