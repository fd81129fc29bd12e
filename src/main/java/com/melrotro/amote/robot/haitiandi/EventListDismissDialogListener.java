/*
 * Closes the delete confirmation dialog without changing any event.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.DialogInterface;

import com.melrotro.amote.robot.haitiandi.base.GenericDialog;

class EventListDismissDialogListener implements android.content.DialogInterface.OnClickListener {
  final EventListActivity activity;

  EventListDismissDialogListener(EventListActivity activity, GenericDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(DialogInterface dialog, int which) {
    // The stored GenericDialog is dismissed, not the callback's parameter, which has the same
    // name.
    this.dialog.dismiss();
  }

  private final GenericDialog dialog;
}
