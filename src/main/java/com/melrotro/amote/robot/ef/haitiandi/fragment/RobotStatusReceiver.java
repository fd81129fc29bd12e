/*
 * Broadcast receiver that updates CallFragment's robot views from response intents tagged with a
 * sender id. It dispatches on the action: battery text, online icon plus signal level, or the
 * usage-statistics list with its period label and resized ListView. Intents whose cmd_from differs
 * from fragment.robotId are ignored before any view is touched.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.PlayTimeComparator;

import java.util.ArrayList;
import java.util.Collections;

class RobotStatusReceiver extends BroadcastReceiver {
    final CallFragment fragment;

    RobotStatusReceiver(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String id = intent.getStringExtra("cmd_from");
        // Responses from other robots are dropped, so the views only ever show the robot this
        // fragment tracks.
        if (!TextUtils.equals(id, fragment.robotId)) {
            return;
        }
        if (TextUtils.equals(action, "response_robot_battery")) {
            String battery = intent.getStringExtra("cmd_value");
            Logger.info("电池电量 " + battery);
            // An empty value shows the bare label, while "85" becomes "剩余电量85%".
            fragment.batteryView.setText(TextUtils.isEmpty(battery) ? "剩余电量" : ("剩余电量" + battery + "%"));
        } else if (TextUtils.equals(action, "response_robot_status")) {
            String status = intent.getStringExtra("cmd_value");
            Logger.info("状态 " + status);
            int level;
            try {
                // A non-numeric status returns early and leaves the icon and signal level as they
                // were; "3" sets the online icon and signal level 3.
                level = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                return;
            }
            fragment.statusIcon.setImageResource(R.drawable.robot_online);
            fragment.signalView.setImageLevel(level);
        } else if (TextUtils.equals(action, "response_robot_statistical_info")) {
            Bundle extras = intent.getExtras();
            ArrayList infos = extras == null ? null : extras.getParcelableArrayList("cmd_value");
            // Both the list and robotUser are required, because the period label is chosen from
            // robotUser's statistical setting.
            if (infos == null || fragment.robotUser == null) {
                return;
            }
            Logger.info("使用统计数量 " + infos.size());
            fragment.emptyHint.setVisibility(infos.size() > 0 ? View.GONE : View.VISIBLE);
            // Codes "0", "1" and "2" select a one-week, 15-day or one-month label; any other code
            // keeps the previous label text.
            if (TextUtils.equals(fragment.robotUser.getStatistical(), "0")) {
                fragment.statisticalLabel.setText("一周的统计使用时间");
            } else if (TextUtils.equals(fragment.robotUser.getStatistical(), "1")) {
                fragment.statisticalLabel.setText("15天的统计使用时间");
            } else if (TextUtils.equals(fragment.robotUser.getStatistical(), "2")) {
                fragment.statisticalLabel.setText("一个月的统计使用时间");
            }
            // Rows are sorted with PlayTimeComparator before binding. The adapter is then
            // reassigned and the ListView height recomputed for the new row count.
            Collections.sort(infos, new PlayTimeComparator());
            fragment.alertAdapter.setItems(infos);
            fragment.alertListView.setAdapter(fragment.alertAdapter);
            CallFragment.fitListViewHeight(fragment.alertListView);
        }
    }
}
