/*
 * Runs on the UI thread after account creation succeeds. It dismisses the progress dialog and
 * finishes RegisterActivity with RESULT_OK (-1). The new userName and password are returned in a
 * Bundle stored under the extra key "Bundle".
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.os.Bundle;

class RegisterSuccessRunnable implements Runnable {
	final RegisterAccountTask task;

	RegisterSuccessRunnable(RegisterAccountTask registerAccountTask) {
		task = registerAccountTask;
	}

	@Override
	public void run() {
		task.outer.activity.dismissProgressDialog();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("userName", task.account);
		bundle.putString("password", task.password);
		intent.putExtra("Bundle", bundle);
		task.outer.activity.setResult(-1, intent);
		task.outer.activity.finish();
	}
}
