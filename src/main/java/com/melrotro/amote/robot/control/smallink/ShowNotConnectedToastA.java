/*
 * Shows a short Toast with the not-connected-to-server string on CallHandler's activity, for use
 * as a posted task.
 */
package com.melrotro.amote.robot.control.smallink;

import android.widget.Toast;

import com.melrotro.amote.robot.haitiandi.R;

class ShowNotConnectedToastA implements Runnable{
        final CallHandler handler;

        ShowNotConnectedToastA(CallHandler handler)
        {
            this.handler = handler;

        }

        @Override
        public void run() {
            // The text is read from the activity's resources each time the task runs.
            String st2 = handler.activity.getResources().getString(R.string.Is_not_yet_connected_to_the_server);
            // Toast.makeText needs a thread with a Looper, and the activity is used as the
            // Context.
            Toast.makeText(handler.activity,st2,Toast.LENGTH_SHORT).show();
        }
    }
