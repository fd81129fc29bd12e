package com.melrotro.amote.robot.haitiandi;

import android.view.View;

import java.util.Calendar;

class EditBirthdayClickListener implements View.OnClickListener {
    final EditRobotActivity activity;

    EditBirthdayClickListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.birthdayDate = activity.currentContact.getBirthday();
        if (activity.birthdayDate == null || activity.birthdayDate.isEmpty()) {
            // No birthday set yet: open the picker at today's date.
            Calendar now = Calendar.getInstance();
            activity.year = now.get(Calendar.YEAR);
            activity.month = now.get(Calendar.MONTH);
            activity.day = now.get(Calendar.DAY_OF_MONTH);
            activity.showBirthdayDialog(activity.year, activity.month, activity.day);
            return;
        }
        // Otherwise expects a "year/month/day" birthday. For example, "2015/03/07" gives 2015, 2
        // and 7, with the month made 0-based for the picker. Otherwise split or valueOf throws.
        String[] arr = activity.birthdayDate.split("/");
        activity.year = Integer.valueOf(arr[0]);
        activity.month = Integer.valueOf(arr[1])-1;
        activity.day = Integer.valueOf(arr[2]);
        activity.showBirthdayDialog(activity.year, activity.month, activity.day);
    }
}
