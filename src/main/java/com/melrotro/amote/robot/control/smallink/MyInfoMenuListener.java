/*
 * Toolbar menu on MyInfoActivity. The item with id prev opens EditMyInfoActivity, and any other
 * item does nothing.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.support.v7.widget.ec;
import android.view.MenuItem;

import com.melrotro.amote.robot.haitiandi.R;

class MyInfoMenuListener implements ec {
    final MyInfoActivity activity;

    MyInfoMenuListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.prev:
                Intent intent = new Intent();
                intent.setClass(activity, EditMyInfoActivity.class);
                // EditMyInfoActivity receives its toolbar heading through the "toolbar_title"
                // extra, set here to a fixed Chinese title.
                intent.putExtra("toolbar_title", "个人设置");
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        // False is returned for every item, including prev.
        return false;
    }
}
