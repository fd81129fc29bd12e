/*
 * Caches an event row's three text views so EventListAdapter looks them up only once per row.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.TextView;

class EventViewHolder {
    final EventListAdapter adapter;

    EventViewHolder(EventListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
    TextView date;
    TextView remark;
}
