/*
 * Routes messages for AddContactActivity. Codes 65537 and 65538 both dismiss progressDialog3 and
 * finish the activity, and 65537 also opens MainActivity first. Any other message code is ignored.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class AddContactHandler extends Handler{
        final AddContactActivity activity;

        AddContactHandler(AddContactActivity activity)
        {
            this.activity  = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 65537:
                    // The dialog field may still be null if it was never created, so it is
                    // dismissed only when present.
                    if (activity.progressDialog3!=null)
                    {
                        activity.progressDialog3.dismiss();
                    }
                    // MainActivity is started before finish() so the new screen is launched from
                    // an activity that is still live.
                    activity.startActivity(new Intent(activity,MainActivity.class));
                    activity.finish();
                    break;

                case 65538:
                    if (activity.progressDialog3!=null)
                    {
                        activity.progressDialog3.dismiss();
                    }
                    activity.finish();
                    break;
            }
        }
    }
