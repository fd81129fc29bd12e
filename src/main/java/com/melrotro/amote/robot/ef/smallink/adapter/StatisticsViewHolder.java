/*
 * Caches a statistics row's icon, category and duration views. StatisticsAdapter stores it as the
 * row's tag.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.TextView;

import com.melrotro.amote.robot.ef.smallink.widget.RoundedImageView;

class StatisticsViewHolder {
    final StatisticsAdapter adapter;
    StatisticsViewHolder(StatisticsAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView durationView;
    RoundedImageView iconView;
}
