/*
 * Click handler that gives a view the same effect as the back action on EditBirthdayActivity.
 */
package com.melrotro.amote.robot.haitiandi;

import android.view.View;

class EditBirthdayBackListener implements View.OnClickListener {
    final EditBirthdayActivity activity;

    EditBirthdayBackListener(EditBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
