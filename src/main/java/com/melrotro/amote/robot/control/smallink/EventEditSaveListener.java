/*
 * Checks the event editor's fields and, when all are filled, copies them into the activity's event
 * and starts sending it to the target user. Title, date, time and content are trimmed and checked
 * in that order; the first empty one shows its own toast and stops the save. Sending starts only
 * when targetUserId is non-empty. Otherwise the event object is updated, but nothing is sent and
 * no message is shown.
 */
package com.melrotro.amote.robot.control.smallink;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;

class EventEditSaveListener implements View.OnClickListener
{
	final EventEditActivity activity;

	EventEditSaveListener(EventEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// 获取事件标题
		String title = activity.titleEdit.getText().toString().trim();
		if (TextUtils.isEmpty(title))
		{
			activity.showToast(activity.getString(R.string.Title_null));
			return;
		}

		// 获取事件日期
		String date = activity.dateButton.getText().toString().trim();
		if (TextUtils.isEmpty(date))
		{
			activity.showToast(activity.getString(R.string.Date_null));
			return;
		}

		// 获取事件时间
		String time = activity.timeButton.getText().toString().trim();
		if (TextUtils.isEmpty(time))
		{
			activity.showToast(activity.getString(R.string.Time_null));
			return;
		}

		// 获取事件文字内容
		String content = activity.contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content))
		{
			activity.showToast(activity.getString(R.string.Remark_null));
			return;
		}

		// The event is filled in before sending, so anything that reads activity.event afterwards
		// gets the edited values, such as the store write in EventEditSyncCallback.
		activity.event.setUserId(activity.targetUserId);
		activity.event.setTitle(title);
		activity.event.setDate(date);
		activity.event.setTime(time);
		activity.event.setContent(content);

		if (!TextUtils.isEmpty(activity.targetUserId))
		{
			activity.createProgressDialog(activity.getString(R.string.Saveing));
			// The dialog is not cancelable, so the user can't dismiss it while the send is under
			// way. It stays until dismissProgressDialog runs, as EventEditSavedTask and
			// EventEditSaveFailTask do.
			activity.setProgressCancelable(false);
			activity.showProgressDialog();
			activity.sendReminder(activity.currentUserId, activity.targetUserId);
		}
	}
}
