/*
 * Toolbar back click on MyInfoActivity that calls onBackPressed, giving the same result as the
 * system back key.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class MyInfoBackClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    MyInfoBackClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
