/*
 * Toolbar menu listener for MainActivity. The item with id img_notifyPlayOrPause opens the
 * default-robot dialog, and any other item does nothing.
 */
package com.melrotro.amote.robot.control.smallink;

import android.support.v7.widget.ec;
import android.view.MenuItem;

import com.melrotro.amote.robot.haitiandi.R;

class MainMenuListener implements ec {
    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.img_notifyPlayOrPause:
                activity.showDefaultRobotDialog();
                break;
            default:
                break;
        }
        // False is returned for every item, whether or not it was handled.
        return false;
    }
}
