/*
 * Reads the trimmed text from the activity's edit field into inputValue. If it is empty, it toasts
 * the field title with an empty notice; otherwise it passes the value to saveNick.
 */
package com.melrotro.amote.robot.haitiandi;

import android.text.TextUtils;
import android.view.View;

class EditInputSaveListener implements View.OnClickListener {
    final EditInputActivity activity;

    EditInputSaveListener(EditInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputValue = activity.editText.getText().toString().trim();
        if (TextUtils.isEmpty(activity.inputValue)) {
            activity.showToast(activity.title + "为空");
        } else {
            activity.saveNick(activity.inputValue);
        }
    }
}
