/*
 * Button handler that dismisses the dialog on any click and does nothing else, so no UpdateChecker
 * listener is notified.
 */
package com.melrotro.amote.robot.ef.smallink.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final UpdateChecker updateChecker;

    DismissListener(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
