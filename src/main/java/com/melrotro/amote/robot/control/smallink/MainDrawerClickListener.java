/*
 * Opens MainActivity's drawer layout from its left edge when the bound view is clicked.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.Gravity;
import android.view.View;

class MainDrawerClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
