/*
 * Lets the user pick a birthday with a DatePicker; each time the screen starts it reloads the
 * stored record for currentUserId and userId and sets the picker from its year/month/day string.
 */
package com.melrotro.amote.robot.haitiandi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.DatePicker;

import com.melrotro.amote.robot.haitiandi.base.BaseUserActivity;

/**
 * 编辑生日
 *
 */
public class EditBirthdayActivity extends BaseUserActivity {
    private int year;
    private int month;
    private int day;
    private String birthday;
    private DatePicker datePicker;

    public void initToolbarAndTitle() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EditBirthdayBackListener(this));
    }

    public void initDatePicker(){
        datePicker = (DatePicker) findViewById(R.id.datePicker);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        initToolbarAndTitle();
        initDatePicker();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate re-reads the stored birthday every time the
        // screen becomes visible again.
        ibaoDb = userHelper.findIbaodb(currentUserId, userId);
        birthday = ibaoDb.getBirthday();
        // The string needs three numeric parts split by "/"; e.g. "2016/3/9" gives year 2016,
        // month 2 and day 9, because DatePicker counts months from 0.
        String[] items = birthday.split("/");
        year = Integer.valueOf(items[0]);
        month = Integer.valueOf(items[1]) - 1;
        day = Integer.valueOf(items[2]);
        datePicker.updateDate(year, month, day);
    }
}
