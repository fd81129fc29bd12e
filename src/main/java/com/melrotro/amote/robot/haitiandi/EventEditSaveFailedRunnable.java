/*
 * Ends the save progress and shows a failure toast, leaving the editor open so the form can be
 * saved again.
 */
package com.melrotro.amote.robot.haitiandi;

class EventEditSaveFailedRunnable implements Runnable {
  final EventEditActivity activity;

  EventEditSaveFailedRunnable(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
      activity.hideProgress();
      activity.showToast(activity.getString(R.string.Save_faile));
  }
}
