/*
 * Leaves the start screen. It opens MainActivity if the chat helper reports an earlier login and
 * LoginActivity otherwise, finishing StartActivity in both cases so back does not return to it.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class LaunchNextScreenRunnable implements Runnable {
    final StartActivity activity;

    LaunchNextScreenRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        if (ChatHelper.getInstance().isLoggedInBefore2()) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
            return;
        }
        Logger.error("-->LoginActivity");
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
