/*
 * Callback for the event sync call. On success it writes the activity's event to the local
 * ContactStore, choosing insert or update by the intent type the list screen set, then calls
 * updateTimeText. On error it calls updateDateText.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.EMCallBack;

class EventEditSyncCallback implements EMCallBack
{
	final EventEditActivity activity;

	EventEditSyncCallback(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(int code, String error)
	{
		activity . updateDateText ( ) ;
	}

	@Override
	public void onProgress(int progress, String status)
	{
	}

	@Override
	public void onSuccess()
	{
		// "change" comes from EventListItemClickListener and updates the existing row; "new" comes
		// from EventListAddListener and inserts one. Any other type skips the store write.
		if (activity.getIntent().getType().equals("change")) {
			try {
				ContactStore store = new ContactStore(activity);
				store.updateEvent(activity.event);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error(e.getMessage());
			}
		} else if (activity.getIntent().getType().equals("new")) {
			try {
				ContactStore store = new ContactStore(activity);
				store.insertEvent(activity.event);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error(e.getMessage());
			}
		}
		// This runs even if the store write above threw, because those exceptions are only printed
		// and logged.
		activity . updateTimeText ( ) ;
	}
}
