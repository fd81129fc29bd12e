/*
 * Opens RegisterActivity from the login screen with request code 1, so LoginActivity can pick up
 * its result in the activity result callback.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

class LoginRegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
