/*
 * Clears the owning BaseActivity's progressShowing flag however the progress dialog is closed, not
 * only through hideProgress.
 */
package com.melrotro.amote.robot.haitiandi.base;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnDismissListener {
    final BaseActivity activity;

    DismissResetListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.progressShowing = false;
    }
}
