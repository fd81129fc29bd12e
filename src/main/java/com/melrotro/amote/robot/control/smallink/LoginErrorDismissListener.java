/*
 * Button handler of the login error dialog. It only dismisses the GenericDialog passed in, and
 * keeps a reference to the LoginErrorTask that built it.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.DialogInterface;

import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class LoginErrorDismissListener implements DialogInterface.OnClickListener {
    final LoginErrorTask owner;
    final GenericDialog dialog;

    LoginErrorDismissListener(LoginErrorTask owner, GenericDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
