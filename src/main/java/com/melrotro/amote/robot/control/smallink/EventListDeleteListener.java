/*
 * Confirm handler for deleting one event. It closes the dialog, deletes the event from
 * ContactStore, then reloads the target user's events and pushes them into adapter3.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;
import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.smallink.datadb.Eventdb;

class EventListDeleteListener implements DialogInterface.OnClickListener
{
	final EventListActivity activity;
	final GenericDialog dialog;
	final Eventdb event;

	EventListDeleteListener(EventListActivity activity, GenericDialog dialog, Eventdb event)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.event = event;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.dialog.dismiss();

		ContactStore store = new ContactStore(activity);
		store.deleteEvent(event);
		// Reloading from the store after the delete, instead of editing the old list, keeps the
		// shown list equal to what the store now holds.
		activity.events = activity.loadEvents(activity.targetUserId);
		activity.adapter3.setEvents(activity.events);
		activity.adapter3.notifyDataSetChanged();
	}
}
