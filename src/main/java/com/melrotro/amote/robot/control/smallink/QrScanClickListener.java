/*
 * Starts the QR capture screen with request code 101, so its result comes back to
 * EditRobotActivity under that code.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.smallink.zxing.CaptureActivity;

class QrScanClickListener implements View.OnClickListener{
	final EditRobotActivity activity;
	
	QrScanClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent sip_in = new Intent();
		sip_in.setClass(activity, CaptureActivity.class);	
		activity.startActivityForResult(sip_in, 101);
	}
}
