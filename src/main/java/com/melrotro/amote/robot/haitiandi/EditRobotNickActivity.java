/*
 * Edits a robot contact's nickname. onStart fetches the contact and fills the input, then saveNick
 * writes the text through UserDao, returns it as "nick" with result code 1 and finishes.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;

public class EditRobotNickActivity extends EditInputActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void saveNick(String text) {
		// With no contact loaded, saving does nothing and the screen stays open.
		if (currentContact != null) {
			new UserDao(EditRobotNickActivity.this).updataNick(currentContact.getUsername(), text);
			Intent intent = new Intent();
			intent.putExtra("nick", text);
			setResult(1, intent);
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		getContact(userId);
		ibaoDb = userHelper.findIbaodb(currentUserId, userId);
		fillInput();
	}
	
	@Override
	protected void fillInput() {
		if (currentContact != null) {
			String username = currentContact.getNick();
			editText.setText(TextUtils.isEmpty(username) ? "" : username);
		}
	}
}
