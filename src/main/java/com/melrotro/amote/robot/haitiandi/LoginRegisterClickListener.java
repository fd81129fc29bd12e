/*
 * A tap opens the registration screen for a result with request code 1. LoginActivity receives
 * that code in onActivityResult when registration returns.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginRegisterClickListener(LoginActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	public void onClick(View view) {
		activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 1);
	}
}
