/*
 * A long press on an event row asks the activity to confirm deleting that event.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;

class EventListItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final EventListActivity activity;

  EventListItemLongClickListener(EventListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      Eventdb eventdb = (Eventdb) parent.getItemAtPosition(position);
        activity.confirmDeleteEvent(eventdb);
        // Returning true consumes the long press, so the row's normal click does not also open the
        // editor.
        return true;
  }
}
