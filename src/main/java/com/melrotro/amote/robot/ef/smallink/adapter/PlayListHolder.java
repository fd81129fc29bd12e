/*
 * Caches the title TextView of one PlayListAdapter row for reuse.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.TextView;

class PlayListHolder {

    final PlayListAdapter adapter;

    TextView title;

    PlayListHolder(PlayListAdapter adapter) {
        this.adapter = adapter;
    }
}
