/*
 * Routes a dialog button click to the callback's onPositive with the same dialog and button id;
 * DialogUtil attaches it to the play dialog's confirm button.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.DialogInterface;

final class ConfirmDelegateListener implements DialogInterface.OnClickListener {
    final DialogCallback callback;

    ConfirmDelegateListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onPositive(dialog, which);
    }
}
