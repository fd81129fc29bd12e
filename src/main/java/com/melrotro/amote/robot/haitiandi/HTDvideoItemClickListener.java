package com.melrotro.amote.robot.haitiandi;

import android.view.View;
import android.widget.AdapterView;

class HTDvideoItemClickListener implements AdapterView.OnItemClickListener {
  final HTDvideoListActivity activity;

  HTDvideoItemClickListener(HTDvideoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position,
		long id) {
  }
}
