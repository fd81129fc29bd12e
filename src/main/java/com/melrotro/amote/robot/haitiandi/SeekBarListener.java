/*
 * Lets the user seek the current track by dragging the seek bar.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final PlayActivity activity ;

	SeekBarListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}	

	@Override
	public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Maps the bar position onto the track length in milliseconds. For example, progress 50 of
		// max 100 on a 200000 ms track seeks to 100000 ms. A zero max throws, and the catch below
		// swallows it, so no seek happens.
		try {
			// map the seek bar position onto the track duration in milliseconds
			int duration = seekBar.getProgress() * activity.mediaPlayer.getDuration() / seekBar.getMax();
			activity.mediaPlayer.seekTo(duration);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
