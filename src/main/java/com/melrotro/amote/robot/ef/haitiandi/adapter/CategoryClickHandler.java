package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.view.View;

/**
 * Passes a row click on with holder.getAdapterPosition() as the position.
 */
class CategoryClickHandler implements View.OnClickListener{
    final CategoryViewHolder holder;

    CategoryClickHandler(CategoryViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onItemClick(view,holder.getAdapterPosition());
    }
}
