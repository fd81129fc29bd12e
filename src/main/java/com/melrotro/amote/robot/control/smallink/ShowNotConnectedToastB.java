/*
 * Shows a short Toast with the not-connected-to-server string on CallHandler's activity, for use
 * as a posted task.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;

class ShowNotConnectedToastB implements Runnable{
        final CallHandler handler;

        ShowNotConnectedToastB(CallHandler handler)
        {
            this.handler = handler;
        }

        @Override
        public void run() {
            // The text is read from the activity's resources each time the task runs.
            String st1 = handler.activity.getResources().getString(R.string.Is_not_yet_connected_to_the_server);
            // Toast.makeText needs a thread with a Looper, and the activity is used as the
            // Context.
            Toast.makeText(handler.activity, st1, Toast.LENGTH_SHORT).show();
        }
    }
