/*
 * Forwards a click on a CategoryHolder's row to that holder's ItemClickCallback, passing the
 * clicked view and the result of holder.e().
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final CategoryHolder holder;

    CategoryClickListener(CategoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onItemClick(v, holder.e());
    }
}
