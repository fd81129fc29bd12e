/*
 * Calls createAccount with the given name and password on whatever thread runs this task;
 * RegisterSubmitListener starts it on a new Thread. It then reports back on the activity's UI
 * thread: RegisterSuccessRunnable on success, or RegisterErrorRunnable with the caught
 * HyphenateException.
 */
package com.melrotro.amote.robot.control.smallink;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class RegisterAccountTask implements Runnable {
	final String account;
	final String password;
	final RegisterSubmitListener outer;

	RegisterAccountTask(RegisterSubmitListener registerSubmitListener,
			String s, String s1) {
		outer = registerSubmitListener;
		account = s;
		password = s1;
	}

	@Override
	public void run() {
		try {
			EMClient.getInstance().createAccount(account, password);
			// This line is reached only if createAccount returned without throwing.
			outer.activity.runOnUiThread(new RegisterSuccessRunnable(this));
		} catch (HyphenateException hyphenateexception) {
			outer.activity.runOnUiThread(new RegisterErrorRunnable(this,
					hyphenateexception));
		}
	}
}
