/*
 * Returns the new credentials to the caller of RegisterActivity after a successful registration.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

class RegisterSuccessRunnable implements Runnable {
	
	final RegisterRequestRunnable request;

	RegisterSuccessRunnable(RegisterRequestRunnable requestRunnable) {
		this.request = requestRunnable;
	}	

	@Override
	public void run() {
		request.owner.activity.hideProgress();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The caller must read the "userName" and "password" keys from the Bundle extra named
		// "Bundle".
		bundle.putString("userName", request.account);
		bundle.putString("password", request.password);
		intent.putExtra("Bundle", bundle);
		request.owner.activity .setResult(Activity.RESULT_OK, intent);
		request.owner.activity .finish();
	}
}
