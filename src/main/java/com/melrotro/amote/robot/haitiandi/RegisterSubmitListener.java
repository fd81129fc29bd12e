/*
 * Validates the registration form and starts account creation.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

class RegisterSubmitListener implements View.OnClickListener {
	
	final RegisterActivity activity; 

	RegisterSubmitListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}


	@Override
	public void onClick(View v) {
		// Network availability is checked before any field is read.
		if(!NetworkUtil.isNetworkAvailable(activity)){    		
			activity.showToast(activity.getString(R.string.ERROR_EXCEPTION_NONETWORK_ERROR));;
		}else{
			// Fields are trimmed and checked in order (name, password, confirmation), and only the
			// first failing check shows a toast.
			String userName = activity.usernameField.getText().toString().trim();
			if (TextUtils.isEmpty(userName)) {
				activity.showToast(activity.getString(R.string.prompt_account_empty));
				return;
			}
			String userPassword = activity.passwordField.getText().toString().trim();
			if (TextUtils.isEmpty(userPassword)) {
				activity.showToast(activity.getString(R.string.prompt_password_empty));
				return;
			}   			
			
			String confirm_pwd = activity.confirmPasswordField.getText().toString().trim();
			if (TextUtils.isEmpty(confirm_pwd)) {
				activity.showToast(activity.getString(R.string.Conf_password));    				
				return;
			}

			// Comparison is made after trimming, so " abc" and "abc " count as equal.
			if (!userPassword.equals(confirm_pwd)) {
				activity.showToast(activity.getString(R.string.Two_input_password));
				return;
			}
			activity.showProgressDialog(activity.getString(R.string.Register_ing));; 
			activity.showProgress(); 
			// The request runs on a new thread; its result comes back through
			// RegisterSuccessRunnable or RegisterFailureRunnable.
			new Thread(new RegisterRequestRunnable(this, userName,userPassword)).start();
		}
	}
}
