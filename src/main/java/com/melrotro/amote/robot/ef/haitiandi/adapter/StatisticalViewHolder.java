/*
 * Holds the icon, title and time views of one statistics row, plus the StatisticalAdapter that
 * created it.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.TextView;

import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;

class StatisticalViewHolder {
    RoundedImageView icon;
    TextView titleView;
    TextView timeView;

    final StatisticalAdapter adapter;

    StatisticalViewHolder(StatisticalAdapter adapter) {
        this.adapter = adapter;
    }
}
