/*
 * Opens the tapped event in EventEditActivity for editing, with intent type "change", the list's
 * userId and the Eventdb under "parcelable".
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class EventListItemClickListener implements AdapterView.OnItemClickListener {
  final EventListActivity activity;

  EventListItemClickListener(EventListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The adapter item is cast to Eventdb, so every row must hold one.
      Eventdb eventdb = (Eventdb) parent.getItemAtPosition(position);
        Logger.info("id " + eventdb.getId());
        Intent i = new Intent();
        // EventEditSaveCallback reads this type and updates the existing record instead of
        // inserting a new one.
        i.setType("change");
        i.putExtra("userid", activity.userId);


        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", eventdb);
        i.setClass(activity, EventEditActivity.class);
        i.putExtras(bundle);
        activity.startActivity(i);
  }
}
