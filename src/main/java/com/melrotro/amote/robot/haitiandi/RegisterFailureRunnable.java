/*
 * Runs on the UI thread after account creation fails. It hides the progress indicator, logs the
 * SDK error code and message, and shows the user the text that ErrorCodes maps from that code.
 */
package com.melrotro.amote.robot.haitiandi;

import com.melrotro.amote.robot.ef.haitiandi.util.ErrorCodes;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.exceptions.HyphenateException;

class RegisterFailureRunnable implements Runnable {
	
	final RegisterRequestRunnable request;
	
	final HyphenateException exception;

	RegisterFailureRunnable(RegisterRequestRunnable requestRunnable, HyphenateException exception) {  
		this.request = requestRunnable;
		this.exception = exception;
	}	

	@Override
	public void run() {   
		request.owner.activity .hideProgress(); 
		int errorCode=exception.getErrorCode();
		Logger.error("register Exception "+errorCode+" mess="+exception.getMessage());

		request.owner.activity.showMessage(ErrorCodes.getErrorMessage(errorCode));			
	}
}
