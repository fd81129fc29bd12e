package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;
import android.view.View;

/**
 * Validates the event form on save and, when it is valid, copies it into the activity's eventData
 * and sends it for the user. Fields are checked in the order title, date, time, remark. Each field
 * is trimmed, and the first empty one shows its own toast and stops the save.
 */
class EventEditSaveClickListener implements View.OnClickListener {
  final EventEditActivity activity;

  EventEditSaveClickListener(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      String title = activity.titleView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            activity.showToast(activity.getString(R.string.Title_null));
        } else {
            String date = activity.dateButton.getText().toString().trim();
            if (TextUtils.isEmpty(date)) {
                activity.showToast(activity.getString(R.string.Date_null));
            } else {
                String time = activity.timeButton.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    activity.showToast(activity.getString(R.string.Time_null));
                } else {
                    String content = activity.contentView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        activity.showToast(activity.getString(R.string.Remark_null));
                    } else {
                      // All four fields are non-empty here; eventData is filled before the user
                      // check, so it holds the form values even when nothing is sent.
                      activity.eventData.setUserId(activity.userId);
                      activity.eventData.setEventTitle(title);
                      activity.eventData.setEventDate(date);
                      activity.eventData.setEventTime(time);
                      activity.eventData.setEventRemark(content);
                        // With an empty userId, no progress is shown and no command goes out.
                        if (!TextUtils.isEmpty(activity.userId)) {
                            activity.showProgressDialog(activity
                                    .getString(R.string.Saveing));
                            // Touching outside the progress dialog cannot dismiss it while the
                            // command is in flight.
                            activity.setCancelableOnTouchOutside(false);
                            activity.showProgress();
                            activity.sendEventCommand(
                                    activity.currentUserId, activity.userId);
                        }
                    }
                }
            }
        }
  }
}
