/*
 * Sets the owning activity's loading dialog message to the Requested string.
 */
package com.melrotro.amote.robot.haitiandi;

class ShowToastRunnable implements Runnable {
	
	final AddContactRunnable owner; 

	ShowToastRunnable(AddContactRunnable addContactRunnable) {
		this.owner = addContactRunnable;
	}

	@Override
	public void run() {
		owner.activity.loadingDialog.setMessage(owner.activity.getString(R.string.Requested));   
	}
}
