/*
 * Edits the relation field with the same flow as the nickname editor: saveNick stores the text
 * with updataRelation, returns it as "relation" with result code 2 and finishes.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;

public class EditRobotRelationActivity extends EditInputActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void saveNick(String text) {
		if (currentContact != null) {
			new UserDao(EditRobotRelationActivity.this).updataRelation(currentContact.getUsername(), text);
			Intent intent = new Intent();
			intent.putExtra("relation", text);
			setResult(2,intent);
			finish();
		}
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		getContact(userId);
		fillInput();
	}
	
	@Override
	protected void fillInput() {
		// A null or empty relation becomes an empty input; with no contact, the input is left as
		// it is.
		if (currentContact != null) {
			String username = currentContact.getRelation();
			editText.setText(TextUtils.isEmpty(username) ? "" : username);
		}
	}

}
