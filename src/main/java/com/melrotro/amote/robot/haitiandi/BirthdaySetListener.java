/*
 * Takes the date picked in a DatePickerDialog and stores it on EditRobotActivity as year, 1-based
 * month and day. It formats the date as a birthday string, saves the derived age and the birthday
 * through UserDao for activity.userId, and shows the string in the birthday view.
 */
package com.melrotro.amote.robot.haitiandi;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.melrotro.amote.robot.ef.haitiandi.datadb.UserDao;
import com.melrotro.amote.robot.ef.haitiandi.util.AgeCalculator;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final EditRobotActivity activity;

    BirthdaySetListener(EditRobotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Logger.info("你选择了" + year + "年" + (month + 1) + "月" + day + "日");
        activity.year = year;
        activity.month = month + 1;
        activity.day = day;
        // For example, year 2015, picker month 2 and day 7 give "2015/03/07", with month and day
        // zero-padded to two digits.
        activity.birthdayDate = String.format("%d/%02d/%02d", activity.year, activity.month, activity.day);
        // The format call always yields a non-empty string, so this branch always runs.
        if (!TextUtils.isEmpty(activity.birthdayDate)) {
            Logger.info("birthdaytxt=" + activity.birthdayDate);
            int age = AgeCalculator.calculateYears(activity.year, month, activity.day);
            UserDao userDao = new UserDao(activity);
            // The age is stored as a string and computed from the picker's 0-based month, the
            // base of Calendar.MONTH that AgeCalculator compares it with.
            userDao.updataAge(activity.userId, age+"");
            userDao.updataBirthday(activity.userId, activity.birthdayDate);
            activity.birthday.setText(activity.birthdayDate);
        }
    }
}
