/*
 * A tap opens the QR scanning screen for a result with request code 101. AddContactActivity
 * receives that code in onActivityResult and can match the scan result to this request.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.zxing.CaptureActivity;

class AddContactScanClickListener implements View.OnClickListener {
	final AddContactActivity activity;

	AddContactScanClickListener(AddContactActivity paramAddContactActivity) {
		this.activity = paramAddContactActivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity, CaptureActivity.class);
		this.activity.startActivityForResult(intent, 101);
	}
}
