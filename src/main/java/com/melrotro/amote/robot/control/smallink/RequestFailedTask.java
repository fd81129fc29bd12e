/*
 * Reports a failed request on the UI thread: closes the activity's dialog if one exists, then
 * shows the request-failed toast.
 */
package com.melrotro.amote.robot.control.smallink;

import com.melrotro.amote.robot.haitiandi.R;

class RequestFailedTask implements Runnable {
    final AddContactRunnable outer;
    RequestFailedTask(AddContactRunnable outer){

        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.activity.dialog != null)
            outer.activity.dialog.dismiss();
        outer.activity.showToast(outer.activity.getString(R.string.Request_failed));
    }
}
