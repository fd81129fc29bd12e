/*
 * Plays the playlist row that the user taps.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class PlaylistItemListener implements AdapterView.OnItemClickListener {
	final PlayActivity activity ;

	PlaylistItemListener(PlayActivity playActivity) {
		this.activity = playActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Rows of this adapter hold JSONObject entries.
		JSONObject mJsonObject = (JSONObject)(parent.getItemAtPosition(position));
		// The index is set before playItem, so it already points at the tapped row while playItem
		// runs.
		activity.currentIndex = position;
		try {
			activity.playItem(mJsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
