/*
 * Chat SDK login callback for LoginActivity. On error it logs the code and message, hides the
 * progress indicator and shows the message that ErrorCodes maps from the code.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.util.ErrorCodes;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.EMCallBack;

class LoginCallback implements EMCallBack {
	final LoginActivity activity;

	LoginCallback(LoginActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	public void onError(int errorCode, final String message) {
		Logger.error("errorCode=" + errorCode + " mess =" + message);
		this.activity.hideProgress();
		this.activity.showToast2(ErrorCodes.getErrorMessage(errorCode));
	}

	/**
	 * Progress updates are only logged and do not change the UI.
	 */
	public void onProgress(int progress, String status) {
		Logger.error("login onProgress");
	}

	public void onSuccess() {

	}
}
