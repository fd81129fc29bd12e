/*
 * Reads the input field with surrounding spaces trimmed, keeps the text on the activity, and saves
 * it through saveInput. A blank entry is not saved; it only shows a toast built from the toolbar
 * title.
 */
package com.melrotro.amote.robot.control.smallink;

import android.text.TextUtils;
import android.view.View;

class InputSaveClickListener implements View.OnClickListener {
	final EditInputActivity activity;
	
	InputSaveClickListener(EditInputActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.inputText = activity.inputView.getText().toString().trim();
		if (TextUtils.isEmpty(activity.inputText) ){
			activity.showToast(activity.toolbarTitle + "为空");
		} else {
			activity.saveInput( activity.inputText);
		}
	}
}
