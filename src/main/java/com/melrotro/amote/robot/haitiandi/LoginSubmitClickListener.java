/*
 * Checks the login form and starts login. It checks the network first, then stores the trimmed
 * account and password in LoginActivity's fields, and calls login2 only when both are non-empty.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

class LoginSubmitClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginSubmitClickListener(LoginActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	public void onClick(View view) {
		// With no network the fields are not read, so account and password keep whatever values
		// they had before.
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			activity.showToast2(activity.getString(R.string.ERROR_EXCEPTION_NONETWORK_ERROR));
		} else {
			// Trimming makes input of only spaces count as empty. Example: "  " becomes "" and
			// triggers the empty-account prompt.
			activity.account = activity.usernameField.getText().toString().trim();
			activity.password = activity.passwordField.getText().toString().trim();
			if (TextUtils.isEmpty(activity.account)) {
				activity.showToast(activity.getString(R.string.prompt_account_empty));
			} else if (TextUtils.isEmpty(activity.password)) {
				activity.showToast(activity.getString(R.string.prompt_password_empty));
			} else {
				String cuntname = activity.account;
				String pwd = activity.password;
				activity.login2(cuntname, pwd);
			}
		}
	}
}
