/*
 * Row view holder for CategoryAdapter. It looks up the title and cover views once and attaches a
 * click listener that reports to the given ItemClickCallback.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

public class CategoryHolder extends RecyclerView.ViewHolder {

    TextView title;
    ImageView cover;

    ItemClickCallback listener;

    public CategoryHolder(View itemView, ItemClickCallback listener) {
        super(itemView);
        this.listener = listener;
        title = (TextView) itemView.findViewById(R.id.audio_list_item_chapter_count);
        cover = (ImageView) itemView.findViewById(R.id.audio_list_item_age);
        // The listener is attached once per holder, so recycled rows keep the callback they were
        // built with.
        itemView.setOnClickListener(new CategoryClickListener(this));
    }
}
