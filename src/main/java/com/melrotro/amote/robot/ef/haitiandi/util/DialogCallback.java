/*
 * Receives the two button outcomes of DialogUtil dialogs, each with the dialog and the clicked
 * button's id.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import android.content.DialogInterface;

public interface DialogCallback {
    void onPositive(DialogInterface dialog, int which);

    void onNegative(DialogInterface dialog, int which);
}
