/*
 * Opens EditInputActivity from EditMyInfoActivity with a toolbar_title extra naming the nickname
 * field. No result is requested, so nothing returns to this screen.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;

class EditMyNickListener implements View.OnClickListener {
    final EditMyInfoActivity activity;

    EditMyNickListener(EditMyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EditInputActivity.class);
        intent.putExtra("toolbar_title","昵称");
        activity.startActivity(intent);
    }
}
