/*
 * Runnable that shows the not-connected-to-server string as a toast on the holder's activity; as a
 * Runnable it can be posted to the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

import android.widget.Toast;

class ServerNotConnectedToastTask implements Runnable {

    final CallActivityHolder owner;

    ServerNotConnectedToastTask(CallActivityHolder activityHolder) {
        this.owner = activityHolder;
    }

    @Override
    public void run() {
        String str = owner.activity.getResources().getString(R.string.Is_not_yet_connected_to_the_server);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.activity, str, 0).show();
    }
}
