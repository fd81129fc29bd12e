/*
 * Caches a string row's title view for StringArrayAdapter's row reuse.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.TextView;

class StringViewHolder {
    final StringArrayAdapter adapter;

    StringViewHolder(StringArrayAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
}
