/*
 * Creates or edits one event reminder and sends it to a robot as a chat command. onStart fills the
 * form once: from a "parcelable" Eventdb when the intent type is "change", or from the current
 * time when it is "new". The date and time buttons open pickers seeded from the start fields.
 * sendEventCommand serializes eventData to JSON and sends it through the chat SDK, with a status
 * callback attached.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.Calendar;

public class EventEditActivity extends BaseUserActivity {

	/**
	 * startMonth counts from 1, unlike Calendar.MONTH and DatePickerDialog.
	 */
	int startYear;
	int startMonth;
	int startDay;
	int startHour;
	int startMinute;

	String dateText;
	String timeText;

	TextView titleView;
	Button dateButton;
	Button timeButton;
	TextView contentView;
	Eventdb eventData;

	final void showDatePicker() {
		// The picker counts months from 0, hence startMonth - 1; for example, a stored month of 3
		// opens on index 2.
		DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new EventEditDateSetListener(EventEditActivity.this), startYear, startMonth - 1, startDay);
		dialog.setTitle("日期");
		dialog.show();
	}

	final void showTimePicker() {
		// Opens in 24-hour mode, seeded with the form's current hour and minute.
		TimePickerDialog dialog = new TimePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new EventEditTimeSetListener(EventEditActivity.this), startHour, startMinute, true);
		dialog.setTitle("时间");
		dialog.show();
	}

	final void updateDateText() {
		runOnUiThread(new EventEditSaveFailedRunnable(EventEditActivity.this));
	}

	final void updateTimeText() {
		runOnUiThread(new EventEditSavedRunnable(EventEditActivity.this));
	}

	/**
	 * Serializes the current eventData with Gson; it must be set, which onStart does for "change"
	 * and "new" intents.
	 */
	private String buildEventJson() {
		Gson gson = new Gson();
		String resultGson = gson.toJson(eventData).toString();
		Logger.info("resultGson=" + resultGson);
		return resultGson;
	}

	public void sendEventCommand(final String userid, String toWho) {
		// In this CMD message, the action "event_to_remind" and the "userid" and "command"
		// attributes form the whole payload; toWho is the recipient.
		EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
		EMCmdMessageBody cmdBody = new EMCmdMessageBody("event_to_remind");
		cmdMsg.setReceipt(toWho);
		cmdMsg.setAttribute("userid", userid);
		cmdMsg.setAttribute("command", buildEventJson());
		cmdMsg.addBody(cmdBody);
		// The callback is attached before sendMessage so it is in place for the send's outcome.
		cmdMsg.setMessageStatusCallback(new EventEditSaveCallback(EventEditActivity.this)); 
		// 发送消息
		EMClient.getInstance().chatManager().sendMessage(cmdMsg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_event);
		initToolbar();
		initViews();
	}

	public void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		toolbar.setTitle(getString(R.string.Event_remind));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new EventEditBackClickListener(EventEditActivity.this));
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.event_title_edit);
		dateButton = (Button) findViewById(R.id.event_date_edit);
		timeButton = (Button) findViewById(R.id.event_time_edit);
		contentView = (TextView) findViewById(R.id.event_content);
		dateButton.setOnClickListener(new EventEditButtonClickListener(EventEditActivity.this));
		timeButton.setOnClickListener(new EventEditOtherClickListener(EventEditActivity.this));
		findViewById(R.id.save_event).setOnClickListener(new EventEditSaveClickListener(EventEditActivity.this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Later starts keep the form as the user left it instead of reloading it from the intent.
		if (eventData != null) {
			return;
		}
		Intent mit = getIntent();
		// The intent type selects the mode; any other type leaves eventData null.
		if (getIntent().getType().equals("change")) {
			Bundle bundle = mit.getExtras();
			eventData = bundle.getParcelable("parcelable");
			String date = eventData.getEventDate().trim();
			// The stored date needs year, month and day separated by "-", and the time needs hour
			// and minute separated by ":"; Integer.valueOf accepts leading zeros, so "04" gives 4.
			String[] dates = date.split("-");
			startYear = Integer.valueOf(dates[0]);
			startMonth = Integer.valueOf(dates[1]);
			startDay = Integer.valueOf(dates[2]);
			String time = eventData.getEventTime().trim();
			String[] times = time.split(":");
			startHour = Integer.valueOf(times[0]);
			startMinute = Integer.valueOf(times[1]);
			titleView.setText(eventData.getEventTitle());
			dateButton.setText(date);
			timeButton.setText(time);
			contentView.setText(eventData.getEventRemark());
		} else if (getIntent().getType().equals("new")) {
			eventData = new Eventdb(userId);
			Calendar calendar = Calendar.getInstance();
			startYear = calendar.get(Calendar.YEAR);
			startMonth = calendar.get(Calendar.MONTH) + 1;
			startDay = calendar.get(Calendar.DAY_OF_MONTH);
			// Month and day are zero-padded to two digits; for example, 4 becomes "04".
			dateText = String.format("%d-%02d-%02d", startYear, startMonth, startDay);
			dateButton.setText(dateText);
			startHour = calendar.get(Calendar.HOUR_OF_DAY);
			startMinute = calendar.get(Calendar.MINUTE);
			// %2d pads the hour with a space rather than a zero, so 9:05 gives " 9:05", which the
			// "change" branch trims before splitting.
			timeText = String.format("%2d:%02d", startHour, startMinute);
			timeButton.setText(timeText);
		}
	}
}
