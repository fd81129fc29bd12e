/*
 * Creates the account through the Hyphenate client away from the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class RegisterRequestRunnable implements Runnable {
	
	final RegisterSubmitListener owner;
	final String account;
	final String password;


	RegisterRequestRunnable(RegisterSubmitListener submitListener, String account, String password) {
		this.owner = submitListener;
		this.account = account;
		this.password = password;
	}	
	
	@Override
	public void run() { 
		try {
			// call method in SDK   
			EMClient.getInstance().createAccount(account, password);  
			// Both outcomes are handed back to the UI thread through runOnUiThread.
			owner.activity.runOnUiThread(new RegisterSuccessRunnable(this));
		} catch (final HyphenateException e) { 
			owner.activity.runOnUiThread(new RegisterFailureRunnable(this,e));
		}

	}
}
