/*
 * Holds the thumbnail, type icon and four text views of one video row, plus the VideoListAdapter
 * that created it.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {
    final VideoListAdapter adapter;
    TextView title;
    TextView className;
    TextView size;
    TextView duration;

    ImageView thumbnail;
    ImageView typeIcon;

    VideoViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
}
