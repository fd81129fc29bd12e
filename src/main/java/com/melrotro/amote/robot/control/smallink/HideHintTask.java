/*
 * Hides the error hint shown by CallErrorHintTask; INVISIBLE keeps its layout space, so nothing
 * around it shifts.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class HideHintTask implements Runnable {
    final CallStateListener ui;
    HideHintTask(CallStateListener ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ui.activity.errorHint.setVisibility(View.INVISIBLE);
    }
}
