/*
 * Click handler on MyInfoActivity that opens its logout confirmation through showLogoutDialog.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class MyInfoActionClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    MyInfoActionClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLogoutDialog();
    }
}
