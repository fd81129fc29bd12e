/*
 * Caches a JSON row's title view for JsonListAdapter's row reuse.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.TextView;

class JsonViewHolder {
    final JsonListAdapter adapter;

    JsonViewHolder(JsonListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
}
