/*
 * Click listener bound to one tab index of MainActivity. Each click passes that stored position to
 * selectTab, and nothing here changes position after construction.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class IndexClickListener implements View.OnClickListener {
    int position;
    final MainActivity activity;
    public IndexClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(position);
    }
}
