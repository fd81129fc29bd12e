/*
 * Opens the play-mode choice for a tapped album.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class IQYItemClickListener implements AdapterView.OnItemClickListener {
  final IQYActivity activity;

  IQYItemClickListener(IQYActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
      // The click position is shifted down by one, so position 1 maps to adapter item 0; the item
      // is kept in infoJson.
      activity.infoJson = (JSONObject) activity.adapter2
            .getItem(position - 1);

      activity.showPlayModeDialog(activity.infoJson);

  }
}
