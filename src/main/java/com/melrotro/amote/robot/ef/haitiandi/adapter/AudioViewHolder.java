/*
 * Holds one audio row's views so AudioListAdapter finds them only once, when the row is inflated.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AudioViewHolder {
    final AudioListAdapter adapter;

    AudioViewHolder(AudioListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;

    TextView author;

    TextView age;

    ImageView icon;
}
