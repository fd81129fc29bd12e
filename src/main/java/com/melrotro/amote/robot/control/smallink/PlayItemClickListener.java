/*
 * Plays the tapped row of the playlist list view. The item comes from the adapter and is cast to
 * JSONObject.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class PlayItemClickListener implements AdapterView.OnItemClickListener {

    final PlayActivity activity;

    PlayItemClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


        JSONObject music = (JSONObject) adapterView.getItemAtPosition(i);
        // currentIndex is set before playTrack, so it keeps the tapped row even if playTrack
        // throws. That exception is printed and swallowed.
        activity.currentIndex = i;

        try {
            activity.playTrack(music);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
