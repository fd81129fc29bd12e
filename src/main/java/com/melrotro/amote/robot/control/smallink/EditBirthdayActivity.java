/*
 * Shows a date picker for a user's birthday. onCreate inflates the layout and binds the toolbar
 * and picker; each onStart reloads userInfo for currentUserId and targetUserId and parses its
 * birthday into year, month and day fields.
 */
package com.melrotro.amote.robot.control.smallink;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.DatePicker;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;

public class EditBirthdayActivity extends BaseUserActivity {

    private DatePicker datePicker;
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    private String birthdayText;

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(toolbarTitle);
        a(toolbar);
        a().a(true);
        toolbar.setNavigationOnClickListener(new BirthdayBackClickListener(this));
    }

    public void initDatePicker() {
        datePicker = (DatePicker) findViewById(R.id.datePicker);

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_birthday);

        initToolbar();
        initDatePicker();

    }

    @Override
    protected void onStart() {
        super.onStart();
        userInfo = utilHelper.getUserInfo(currentUserId, targetUserId);
        birthdayText = userInfo.getBirthday();

        // Expects year/month/day separated by "/"; the month is made zero-based, as DatePicker
        // uses, so a month part of 3 gives birthMonth 2. A missing part or a non-number throws.
        String[] bds = birthdayText.split("/");
        birthYear = Integer.valueOf(bds[0]);
        birthMonth = Integer.valueOf(bds[1])-1;
        birthDay = Integer.valueOf(bds[2]);


    }
}
