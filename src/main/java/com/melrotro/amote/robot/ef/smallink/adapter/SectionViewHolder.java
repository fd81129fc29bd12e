/*
 * Caches the title and icon views of a section content row, which is stored as the row view's tag.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SectionViewHolder {
    final SectionedAdapter adapter;
    SectionViewHolder(SectionedAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    ImageView iconView;
}
