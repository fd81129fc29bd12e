/*
 * Positive-button handler for the socket-failure dialog built by SocketInitFailedRunnable. It
 * dismisses the dialog held in WalkActivity's loadingDialog field.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final SocketInitFailedRunnable owner;

    DismissDialogListener2(final SocketInitFailedRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.loadingDialog.dismiss();
    }
}
