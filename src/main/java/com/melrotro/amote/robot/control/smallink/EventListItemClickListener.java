/*
 * Opens an event for editing when a list row is clicked. The row's Eventdb goes to
 * EventEditActivity as a parcelable, together with the target user id.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.smallink.datadb.Eventdb;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class EventListItemClickListener implements AdapterView.OnItemClickListener
{
	final EventListActivity activity;

	EventListItemClickListener(EventListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		// getItemAtPosition reads from the list's adapter, so each row item must be an Eventdb for
		// this cast.
		Eventdb temp = (Eventdb) parent.getItemAtPosition(position);
		Logger.info("id " + temp.getId());
		Intent intent = new Intent();
		// Type "change" makes EventEditSyncCallback update the stored event instead of inserting a
		// new one.
		intent.setType("change");
		intent.putExtra("userid", activity.targetUserId);
		Bundle bundle = new Bundle();
		bundle.putParcelable("parcelable", temp);
		intent.setClass(activity, EventEditActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
