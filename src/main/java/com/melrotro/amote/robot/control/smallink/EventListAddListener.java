/*
 * A click opens EventEditActivity to create a new event for the list's target user.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EventListAddListener implements View.OnClickListener
{
	final EventListActivity activity;

	EventListAddListener(EventListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("userid", activity.targetUserId);
		// Type "new" makes EventEditSyncCallback insert rather than update. A null parcelable goes
		// under the same "parcelable" key that the edit path fills with the existing event.
		intent.setType("new");
		Bundle bundle = new Bundle();
		bundle.putParcelable("parcelable", null);
		intent.setClass(activity, EventEditActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
