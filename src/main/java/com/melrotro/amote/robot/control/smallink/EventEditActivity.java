/*
 * Edits one event reminder for the target robot: either an existing event passed in the intent, or
 * a new one that defaults to the current date and time. onStart picks the mode from the intent
 * type and fills year, month, day, hour and minute, which the date and time pickers open with.
 * Picker results and saving are handled by listener classes that get this activity. sendReminder
 * pushes the event to the robot as a chat command message whose payload is the event as Gson JSON.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.base.BaseUserActivity;
import com.melrotro.amote.robot.smallink.datadb.Eventdb;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.Calendar;

public class EventEditActivity extends BaseUserActivity {

    TextView titleEdit; // 提醒 标题
    Button dateButton; // 提醒 日期
    Button timeButton; // 提醒 时间
    TextView contentEdit; // 提醒 内容
    int year, month, day;
    int hour, minute;
    String dateText;
    String timeText;
    Eventdb event;

    // 显示日期的对话框
    final void showDatePicker() {
        // month is kept 1-based in this class (parsed from the date text or Calendar.MONTH + 1),
        // so one is subtracted for DatePickerDialog, which counts from 0.
        DatePickerDialog datePickerDialog = new DatePickerDialog(EventEditActivity.this, AlertDialog.THEME_HOLO_LIGHT, new EventEditDateListener(this), year, month - 1, day);
        datePickerDialog.setTitle("日期");
        datePickerDialog.show();
    }

    // 显示时间的对话框
    final void showTimePicker() {
        // The final true selects the 24-hour clock, matching the HOUR_OF_DAY value stored in
        // onStart.
        TimePickerDialog timePickerDialog = new TimePickerDialog(EventEditActivity.this, AlertDialog.THEME_HOLO_LIGHT, new EventEditTimeListener(this), hour, minute, true);
        timePickerDialog.setTitle("时间");
        timePickerDialog.show();

    }

    final void updateDateText() {
        // Posted with runOnUiThread so it can be called from a non-UI thread, such as a callback.
        runOnUiThread(new EventEditSaveFailTask(this));
    }

    final void updateTimeText() {

        runOnUiThread(new EventEditSavedTask(this));
    }

    // 将提醒信息对象转换为json串
    private String eventToJson() {
        // Serialises the whole event field as it stands, so onStart must have set event first.
        Gson myGson = new Gson();
        String resultGson = myGson.toJson(event).toString();
        Logger.info("resultGson=" + resultGson);
        return resultGson;
    }

    // 发送透传消息
    public void sendReminder(String robot_txt, String robotId) {
        // A CMD message carries no visible text: the action name goes in the body, robot_txt and
        // the event JSON travel as the "userid" and "command" attributes, and delivery status
        // comes back through EventEditSyncCallback.
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("event_to_remind");
        cmdMessage.setReceipt(robotId);
        cmdMessage.setAttribute("userid", robot_txt);
        cmdMessage.setAttribute("command", eventToJson());
        cmdMessage.addBody(cmdBody);
        cmdMessage.setMessageStatusCallback(new EventEditSyncCallback(this));
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
    }


    // 初始化toolbar
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setTitle(getString(R.string.Event_remind));
        this.a(toolbar);
        a().a(true);
        // 设置返回按钮的事件监听器
        toolbar.setNavigationOnClickListener(new EventEditBackListener(this));
    }

    // 初始化View
    public void bindViews() {
        titleEdit = (TextView) findViewById(R.id.event_title_edit);
        dateButton = (Button) findViewById(R.id.event_date_edit);
        timeButton = (Button) findViewById(R.id.event_time_edit);
        contentEdit = (TextView) findViewById(R.id.event_content);
        // 设置日期点击事件监听器
        dateButton.setOnClickListener(new EventEditRefreshListener(this));
        // 设置时间点击事件监听器
        timeButton.setOnClickListener(new EventEditReloadListener(this));
        // 设置保存按钮的点击事件监听器
        findViewById(R.id.save_event).setOnClickListener(new EventEditSaveListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_event);
        setupToolbar();
        bindViews();
    }

    // 数据的填充及赋值操作
    @Override
    protected void onStart() {
        // Runs on each start, so the fields are refilled from the intent whenever the screen
        // becomes visible; an intent type other than "change" or "new" leaves them unset.
        super.onStart();
        // 更改事件
        if (getIntent().getType().equals("change")) {
            // 取出数据
            Bundle bundle = getIntent().getExtras();
            event = (Eventdb) bundle.getParcelable("parcelable");
            String dateString = event.getDate().trim();
            // The date text is split on "-" into year, month and day, with month staying 1-based;
            // the time text below is split on ":", so "08:30" gives hour 8 and minute 30.
            String[] dateArray = dateString.split("-");
            year = Integer.valueOf(dateArray[0]);
            month = Integer.valueOf(dateArray[1]);
            day = Integer.valueOf(dateArray[2]);

            String timeString = event.getTime().trim();
            String[] timeArray = timeString.split(":");
            hour = Integer.valueOf(timeArray[0]);
            minute = Integer.valueOf(timeArray[1]);
            titleEdit.setText(event.getTitle());
            dateButton.setText(dateString);
            timeButton.setText(timeString);
            contentEdit.setText(event.getContent());
            // 添加事件
        } else if (getIntent().getType().equals("new")) {
            // A new event is created for targetUserId, with its default date and time taken from
            // the device clock.
            event = new Eventdb(targetUserId);
            //默认当前时间  年  月  日　
            Calendar mycalendar = Calendar.getInstance();
            year = mycalendar.get(Calendar.YEAR);
            month = mycalendar.get(Calendar.MONTH) + 1;
            day = mycalendar.get(Calendar.DAY_OF_MONTH);
            dateText = String.format("%d-%02d-%02d", year, month, day).toString();
            dateButton.setText(dateText);
            //默认当前时间　小时　　分钟

            hour = mycalendar.get(Calendar.HOUR_OF_DAY);//小时
            minute = mycalendar.get(Calendar.MINUTE); //分钟
            // "%2d" pads the hour with a space rather than a zero, so 8:05 shows as " 8:05".
            timeText = String.format("%2d:%02d", hour, minute).toString();
            timeButton.setText(timeText);
        }
    }


}
