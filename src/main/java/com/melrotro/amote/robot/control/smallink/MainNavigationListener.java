/*
 * Drawer navigation handler for MainActivity. It maps three menu ids to ManagertActivity,
 * MyInfoActivity and AboutActivity, and ignores every other id.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.support.design.widget.ak;
import android.view.MenuItem;

import com.melrotro.amote.robot.haitiandi.R;

class MainNavigationListener implements ak {
    final MainActivity activity;

    MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem menuItem) {
        // Each case starts its screen with a plain explicit intent and no extras, leaving
        // MainActivity in the back stack.
        switch (menuItem.getItemId()) {
            case R.id.time_current:
                Intent intent = new Intent(activity, ManagertActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.mediacontroller_progress:
                //“个人信息”界面
                Intent intentMyInfo = new Intent(activity, MyInfoActivity.class);
                activity.startActivity(intentMyInfo);
                break;
            case R.id.edittext:
                //关于界面
                Intent intentAbout = new Intent(activity, AboutActivity.class);
                activity.startActivity(intentAbout);
                break;
            default:
                break;
        }
        // Every item is unchecked after handling, so no drawer entry stays highlighted. True is
        // returned for all ids, including unmatched ones.
        menuItem.setChecked(false);
        return true;
    }
}
