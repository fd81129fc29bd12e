/*
 * Tapping a media row stores that row's JSONObject as the activity's mediaInfo and opens the play
 * mode dialog for it.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class IqyItemClickListener implements AdapterView.OnItemClickListener {
    final IQYActivity activity;

    IqyItemClickListener(IQYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the row position minus one, so row 1 reads adapter item 0.
        activity.mediaInfo = (JSONObject) activity.mediaAdapter.getItem(position - 1);
        activity.showPlayModeDialog(activity.mediaInfo);
    }
}
