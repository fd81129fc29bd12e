/*
 * Routes a dialog button click to the callback's onNegative with the same dialog and button id;
 * DialogUtil uses it for the play dialog's cancel button.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.DialogInterface;

final class NegativeDelegateListener implements DialogInterface.OnClickListener {
    final DialogCallback callback;

    NegativeDelegateListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onNegative(dialog, which);
    }
}
