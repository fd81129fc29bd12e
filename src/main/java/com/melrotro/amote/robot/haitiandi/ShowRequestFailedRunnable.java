package com.melrotro.amote.robot.haitiandi;

class ShowRequestFailedRunnable implements Runnable {
    final AddContactRunnable fragment;

    ShowRequestFailedRunnable(AddContactRunnable addContactRunnable) {
        this.fragment = addContactRunnable;
    }

    @Override
    public void run() {
        // The dialog may be null; when present it is dismissed before the failure toast.
        if (this.fragment.activity.progressDialog != null) {
            this.fragment.activity.progressDialog.dismiss();
        }
        this.fragment.activity.showToast(this.fragment.activity.getString(R.string.Request_failed));
    }
}
