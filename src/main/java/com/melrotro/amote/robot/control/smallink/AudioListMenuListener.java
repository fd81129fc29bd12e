/*
 * Handles a menu item selection for AudioListActivity. The img_notifyIcon item opens
 * SearchActivity, and every other item is ignored.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.MenuItem;

import com.melrotro.amote.robot.haitiandi.R;

class AudioListMenuListener implements android.support.v7.widget.ec{
    final AudioListActivity activity;

    AudioListMenuListener(AudioListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        if (item.getItemId() == R.id.img_notifyIcon)
        {
            Intent intent = new Intent();
            intent.setClass(activity,SearchActivity.class);
            activity.startActivity(intent);
        }
        // Returns false in every case, including after starting SearchActivity.
        return false;
    }
}
