/*
 * Holds a category row's title and icon, and routes clicks on the whole row through
 * CategoryClickHandler to the listener given at creation.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder{

    CategoryClickListener listener;
    TextView title;
    ImageView icon;

    public CategoryViewHolder(View itemView, CategoryClickListener listener) {
        super(itemView);
        this.listener = listener;
        this.title = (TextView)itemView.findViewById(R.id.base_swipe_item_title);
        this.icon = (ImageView)itemView.findViewById(R.id.base_swipe_item_icon);
        // The handler reads getAdapterPosition() at click time, and that can be
        // RecyclerView.NO_POSITION while adapter changes are pending.
        itemView.setOnClickListener(new CategoryClickHandler(this));
    }
}
