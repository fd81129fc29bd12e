/*
 * Ends the save progress, shows a saved toast and finishes the editor activity, so the editor
 * screen closes.
 */
package com.melrotro.amote.robot.haitiandi;

class EventEditSavedRunnable implements Runnable {
  final EventEditActivity activity;

  EventEditSavedRunnable(EventEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
      activity.hideProgress();
      activity.showToast(activity.getString(R.string.Saved));
      activity.finish();
  }
}
