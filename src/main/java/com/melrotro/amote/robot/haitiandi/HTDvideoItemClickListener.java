/*
 * Opens VideoPlayActivity for a tapped video row, passing the row's HTDvideofileSet as the
 * "fileSet" extra.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;

class HTDvideoItemClickListener implements AdapterView.OnItemClickListener {
  final HTDvideoListActivity activity;

  HTDvideoItemClickListener(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {
    // A video row opens its player; the footer row gives null.
    Object item = parent.getItemAtPosition(position);
    // instanceof is false for null and for any other item type, so those taps do nothing.
    if (item instanceof HTDvideofileSet) {
      Intent intent = new Intent(activity, VideoPlayActivity.class);
      intent.putExtra("fileSet", (HTDvideofileSet) item);
      activity.startActivity(intent);
    }
  }
}
