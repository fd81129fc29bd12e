/*
 * Handles the outcome of the event send started from the editor; on success it writes the
 * activity's eventData to the local database, inserting or updating according to the launch
 * intent's type.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.EMCallBack;

class EventEditSaveCallback implements EMCallBack {
  final EventEditActivity activity;

  EventEditSaveCallback(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String error) {
      // On error nothing is stored, and only the date text is refreshed.
      activity.updateDateText();
  }

  @Override
  public void onProgress(int progress, String status) {
  }

  @Override
  public void onSuccess() {
        // "change" comes from EventListItemClickListener and "new" from EventListAddClickListener;
        // any other type skips the database.
        if (activity.getIntent().getType().equals("change")) {
            try {
                new UserDao(activity)
                        .updatEvent(activity.eventData);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e.getMessage());
            }
        } else if (activity.getIntent().getType().equals("new")) {
            try {
                new UserDao(activity)
                        .saveEvent(activity.eventData);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(e.getMessage());
            }

        }
      // Runs after either branch, even when the database call threw, because those exceptions are
      // logged and swallowed.
      activity.updateTimeText();
  }
}
