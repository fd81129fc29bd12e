/*
 * Forwards a click on its view to AddContactActivity.onBackPressed, so the button acts like the
 * system back key.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class AddContactBackClickListener implements View.OnClickListener {
  final AddContactActivity activity;

  AddContactBackClickListener(AddContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      activity.onBackPressed();
    }
}
