/*
 * Runs on the UI thread after account creation fails. It closes the progress dialog, logs the
 * Hyphenate error code and message, and passes the text that ErrorCodes.getErrorMessage maps that
 * code to on to showRegisterError.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.ef.smallink.util.ErrorCodes;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.exceptions.HyphenateException;

class RegisterErrorRunnable implements Runnable {
	final HyphenateException exception;
	final RegisterAccountTask task;

	RegisterErrorRunnable(RegisterAccountTask registerAccountTask,
			HyphenateException hyphenateexception) {
		task = registerAccountTask;
		exception = hyphenateexception;
	}

	@Override
	public void run() {
		task.outer.activity.dismissProgressDialog();
		int i = exception.getErrorCode();
		Logger.error((new StringBuilder()).append("register Exception ")
				.append(i).append(" mess=").append(exception.getMessage())
				.toString());
		// The user sees the mapped text for the numeric code, not the exception's own message.
		task.outer.activity.showRegisterError(ErrorCodes.getErrorMessage(i));
	}
}
