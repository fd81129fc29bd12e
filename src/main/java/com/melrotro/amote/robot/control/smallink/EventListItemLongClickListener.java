/*
 * A long press on an event row asks EventListActivity to confirm deleting that event through
 * confirmDelete.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.smallink.datadb.Eventdb;

class EventListItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final EventListActivity activity;

	EventListItemLongClickListener(EventListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id)
	{
		Eventdb temp = (Eventdb) parent.getItemAtPosition(position);
		activity.confirmDelete(temp);
		// Returning true consumes the long press, so the row's normal click does not also open the
		// editor.
		return true;
	}
}
