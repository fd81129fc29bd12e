/*
 * Caches the three TextViews of one EventAdapter row so getView can skip findViewById on recycled
 * views.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.TextView;

class EventHolder {

    final EventAdapter adapter;

    TextView detail;
    TextView title;
    TextView text;

    EventHolder(EventAdapter adapter) {
        this.adapter = adapter;
    }
}
