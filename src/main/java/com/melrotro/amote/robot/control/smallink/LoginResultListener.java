/*
 * Reacts to a sync status report on the login screen. It always finishes LoginActivity. On success
 * it routes by the size of ChatHelper's contact cache: with no contacts it opens
 * AddContactActivity and toasts that no robot is linked, otherwise it opens MainActivity. On
 * failure nothing else happens.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;

import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

class LoginResultListener implements SyncStatusListener {
    final LoginActivity activity;
    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStatusChanged(boolean success) {
        // finish runs first for both outcomes. The startActivity calls below still work from an
        // activity that is finishing.
        activity.finish();
        if (success) {
            Map<String, EaseUser> users = ChatHelper.getInstance().getContactCache();
            int cacheUserSize = users.size();
            // A size below 1 means the cache is empty, so the user is sent to link a robot instead
            // of to the main screen.
            if(cacheUserSize<1){
                Logger.info("联系人数量 "+cacheUserSize);
                Intent mainIntent =new Intent(activity, AddContactActivity.class);
                activity.startActivity(mainIntent);
                activity.showToast("您还未关联机器人!");
            }else{
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
