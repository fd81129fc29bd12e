/*
 * Forwards a click on a robot row to the holder's OnRobotItemClickListener. The EaseUser is looked
 * up in the holder's list using the holder's adapter position, which is read at click time rather
 * than at bind time.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.view.View;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class RobotItemClickListener implements View.OnClickListener {
    final List users;
    final RobotViewHolder holder;

    RobotItemClickListener(RobotViewHolder holder, List users) {
        this.holder = holder;
        this.users = users;
    }

    @Override
    public void onClick(View view) {
        EaseUser user = (EaseUser) this.users.get(this.holder.getAdapterPosition());
        this.holder.listener.onItemClick(view, user, this.holder.getAdapterPosition());
    }
}
