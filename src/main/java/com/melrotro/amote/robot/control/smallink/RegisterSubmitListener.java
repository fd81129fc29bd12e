/*
 * Checks the registration form on click, in this order: network, account, password, confirmation,
 * and whether the two passwords match. The first failing check shows its toast and stops. If all
 * checks pass, it shows a progress dialog and starts RegisterAccountTask on a new thread.
 */
package com.melrotro.amote.robot.control.smallink;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;
import com.melrotro.amote.robot.haitiandi.R;

class RegisterSubmitListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSubmitListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		if (!NetworkUtils.isNetworkAvailable(activity))
			activity.showToast(activity
					.getString(R.string.ERROR_EXCEPTION_NONETWORK_ERROR));
		else {
			// titleView holds the account name. Every field is trimmed, so text made only of
			// spaces counts as empty.
			String s = activity.titleView.getText().toString().trim();
			if (TextUtils.isEmpty(s))
				activity
						.showToast(activity
								.getString(R.string.prompt_account_empty));
			else {
				// iconView holds the password, and chapterTitleView below holds its confirmation.
				String s1 = activity.iconView.getText().toString().trim();
				if (TextUtils.isEmpty(s1))
					activity
							.showToast(activity
									.getString(R.string.prompt_password_empty));
				else {
					String s2 = activity.chapterTitleView.getText().toString()
							.trim();
					// Example: password "abc" with confirmation "abd" passes both empty checks and
					// stops at the Two_input_password toast.
					if (TextUtils.isEmpty(s2))
						activity.showToast(activity
								.getString(R.string.Conf_password));
					else if (!s1.equals(s2))
						activity.showToast(activity
								.getString(R.string.Two_input_password));
					else {
						// The dialog is shown before the thread starts. RegisterSuccessRunnable or
						// RegisterErrorRunnable dismisses it on the UI thread.
						activity.createProgressDialog(activity
								.getString(R.string.Register_ing));
						activity.showProgressDialog();
						(new Thread(new RegisterAccountTask(this, s, s1)))
								.start();
					}
				}
			}
		}
	}
}
