/*
 * Lists a robot's event reminders, sorted by EventListTimeComparator. onStart reloads them from
 * UserDao on every start, and onResume, which follows it, hands them to the adapter. Item clicks,
 * long clicks and the new button go to their own listener classes, and deletion is confirmed
 * through confirmDeleteEvent.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.adapter.EventListAdapter;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.haitiandi.base.GenericDialog;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;
import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventListActivity extends BaseUserActivity {

	private ListView eventListView;
	// eventdb 中所有的db
	List<Eventdb> events = null;
	EventListAdapter eventAdapter = null;

	void confirmDeleteEvent(final Eventdb edb) {
		final GenericDialog dialog = new GenericDialog(EventListActivity.this);
		dialog.setTitle("删除事件提醒");
		// The message is the event title followed by "?"; Cancel dismisses, and OK passes edb and
		// the dialog to the delete listener.
		dialog.setMessage(edb.getEventTitle() + "?");
		dialog.setButton1(getString(R.string.Cancel), new EventListDismissDialogListener(EventListActivity.this,dialog));
		dialog.setButton2(getString(R.string.Ok), new EventListDeleteClickListener(EventListActivity.this,dialog, edb));
		dialog.show();
	}

	final List<Eventdb> loadEvents(String userId) {
		List<Eventdb> loadedEvents = new ArrayList<Eventdb>();
		loadedEvents = new UserDao(EventListActivity.this).getEventList(userId);
		Logger.info("eventdbList " + loadedEvents.size());
		if (loadedEvents == null) {
			return null;
		}
		// Sorts in place, so the caller gets the DAO's list reordered rather than a copy.
		Collections.sort(loadedEvents, new EventListTimeComparator(EventListActivity.this));
		return loadedEvents;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event);
		// The adapter starts with no data; setEvents fills it once events are loaded.
		eventAdapter = new EventListAdapter(this, null);
		initToolbar();
		initViews();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle(getString(R.string.Event_remind));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new EventListBackClickListener(EventListActivity.this));
	}

	public void initViews() {
		eventListView = (ListView) findViewById(R.id.history_event_list);
		eventListView.setOnItemClickListener(new EventListItemClickListener(EventListActivity.this));
		eventListView.setOnItemLongClickListener(new EventListItemLongClickListener(EventListActivity.this));
		findViewById(R.id.new_btn).setOnClickListener(new EventListAddClickListener(EventListActivity.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A null or empty list leaves the adapter unattached and unchanged.
		if (events != null && events.size() > 0) {
			eventAdapter.setEvents(events);
			eventListView.setAdapter(eventAdapter);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.info("myId=" + currentUserId + " rorbotId =" + userId);
		// Reloading on each start picks up changes made while another screen was in front.
		events = loadEvents(userId);
	}
}
