/*
 * Caches the cover, title, date and remark views of one ResultAdapter row so recycled rows skip
 * the lookups.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ResultHolder {

    final ResultAdapter adapter;

    TextView title;
    TextView date;
    TextView remark;
    ImageView cover;

    ResultHolder(ResultAdapter adapter) {
        this.adapter = adapter;
    }
}
