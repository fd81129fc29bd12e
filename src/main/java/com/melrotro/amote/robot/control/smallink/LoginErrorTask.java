/*
 * Runnable that shows a login-failed GenericDialog with the given message and a single acknowledge
 * button.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.GenericDialog;

class LoginErrorTask implements Runnable {
    final LoginActivity activity;
    final String message;

    LoginErrorTask(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        GenericDialog dialog = new GenericDialog(activity);
        dialog.setTitle(activity.getString(R.string.ERROR_EXCEPTION_LOGING_FAILED));
        dialog.setMessage(message);
        // Touching outside does not close the dialog, so the user must press the button, whose
        // LoginErrorDismissListener dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        LoginErrorDismissListener listener = new LoginErrorDismissListener(this, dialog);
        dialog.setPositiveButton(activity.getString(R.string.i_know), listener);
        dialog.show();
    }
}
