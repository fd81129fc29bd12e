/*
 * Checks the login form and starts the login. The network check runs first, so without a
 * connection the user sees that message even when the fields are empty. Username and password are
 * trimmed and stored on the activity before the empty checks, then passed to doLogin.
 */
package com.melrotro.amote.robot.control.smallink;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.NetworkUtils;

class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showMessage(activity.getString(R.string.ERROR_EXCEPTION_NONETWORK_ERROR));
            return;
        }
        // 获取帐号
        activity.username = activity.usernameView.getText().toString().trim();
        // 获取密码
        activity.password = activity.passwordView.getText().toString().trim();
        // The account is checked before the password, so when both are empty only the account
        // toast shows.
        if (TextUtils.isEmpty(activity.username)) {
            activity.showToast(activity.getString(R.string.prompt_account_empty));
            return;
        }
        if (TextUtils.isEmpty(activity.password)) {
            activity.showToast(activity.getString(R.string.prompt_password_empty));
            return;
        }
        // 开始登陆
        activity.doLogin(activity.username, activity.password);
    }
}
