/*
 * Positive-button handler for the delete confirmation: it closes the dialog, removes the given
 * event from the database and reloads the user's events into the list.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;

class EventListDeleteClickListener implements android.content.DialogInterface.OnClickListener {
  final EventListActivity activity;

  EventListDeleteClickListener(EventListActivity activity, GenericDialog dialog, Eventdb event) {
    this.activity = activity;
    this.dialog = dialog;
    this.event = event;
  }

  public void onClick(DialogInterface dialogInterface, int which) {
    dialog.dismiss();
    new UserDao(activity).deletEvent(event);
    // The list is reloaded from the database after the delete rather than edited in place, so the
    // adapter shows exactly what is stored.
    activity.events = activity.loadEvents(activity.userId);
    activity.eventAdapter.setEvents(activity.events);
    activity.eventAdapter.notifyDataSetChanged();
  }

  private final GenericDialog dialog;
  private final Eventdb event;
}
