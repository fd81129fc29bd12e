/*
 * Keeps the title TextView of one PlayModeAdapter row for reuse.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.TextView;

class PlayModeHolder {
    final PlayModeAdapter adapter;
    TextView title;

    PlayModeHolder(PlayModeAdapter adapter) {
        this.adapter = adapter;
    }
}
