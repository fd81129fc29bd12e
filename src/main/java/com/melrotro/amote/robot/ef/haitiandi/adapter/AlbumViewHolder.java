/*
 * Holds the title and cover views of one album row, plus the CategoryAdapter2 that created it.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    final CategoryAdapter2 adapter;
    TextView title;
    ImageView cover;

    AlbumViewHolder(CategoryAdapter2 adapter) {
        this.adapter = adapter;
    }
}
