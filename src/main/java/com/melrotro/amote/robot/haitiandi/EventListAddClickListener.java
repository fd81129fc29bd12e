/*
 * Opens EventEditActivity for a new event, setting the intent type to "new" and passing the list's
 * userId.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

class EventListAddClickListener implements View.OnClickListener {
  final EventListActivity activity;

  EventListAddClickListener(EventListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      Intent i = new Intent();
        i.putExtra("userid", activity.userId);
        i.setType("new");

        Bundle bundle = new Bundle();
        // An explicit null fills the "parcelable" key, which EventListItemClickListener fills with
        // the event being edited.
        bundle.putParcelable("parcelable", (Parcelable) null);
        i.setClass(activity, EventEditActivity.class);
        i.putExtras(bundle);
        activity.startActivity(i);
  }
}
