package com.melrotro.amote.robot.haitiandi;

class ShowRequestFailedRunnable implements Runnable {
    final AddContactRunnable fragment;

    ShowRequestFailedRunnable(AddContactRunnable addContactRunnable) {
        this.fragment = addContactRunnable;
    }

    @Override
    public void run() {
        // The dialog may be null; when present hideProgress dismisses it before the failure toast.
        this.fragment.activity.hideProgress();
        this.fragment.activity.showToast(this.fragment.activity.getString(R.string.Request_failed));
    }
}
