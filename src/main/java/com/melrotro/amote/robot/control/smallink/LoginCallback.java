/*
 * Login callback for LoginActivity. Success does nothing and progress only logs. An error closes
 * the progress dialog and shows the message that ErrorCodes maps from the error code.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.util.ErrorCodes;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.EMCallBack;

class LoginCallback implements EMCallBack {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onProgress(int i, String s) {
        Logger.error("login onProgress");
    }

    @Override
    public void onError(int i, String errorMess) {
        Logger.error("errorCode=" + i + " mess =" + errorMess);
        activity.dismissProgressDialog();
        // The numeric code, not the raw error text, picks the message shown; the raw text is only
        // logged.
        String errorMessage = ErrorCodes.getErrorMessage(i);
        activity.showMessage(errorMessage);
    }
}
