/*
 * Click handler for a card row. It reads the user from the shared list at the value of holder.e(),
 * then passes the view, that user and the same value to the holder's listener.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.view.View;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class ItemClickWrapper implements View.OnClickListener {
    final CardViewHolder holder;
    final List users;
    ItemClickWrapper(CardViewHolder holder, List users) {
        this.holder = holder;
        this.users = users;
    }

    @Override
    public void onClick(View v) {
        EaseUser user = (EaseUser) users.get(holder.e());
        holder.listener.onItemClick(v, user, holder.e());
    }
}
