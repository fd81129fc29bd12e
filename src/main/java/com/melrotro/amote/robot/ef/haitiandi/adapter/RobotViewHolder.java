/*
 * Caches the name, nick, relation, statistics and icon views of one robot_list_item row and
 * attaches a click listener to the whole row. The user list and listener are captured at
 * construction, so RobotItemClickListener resolves clicks against that list and calls this
 * holder's listener.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class RobotViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView nickView;
    TextView relationView;
    TextView statisticalView;
    RoundedImageView iconView;
    OnRobotItemClickListener listener;

    public RobotViewHolder(View itemView, List<EaseUser> users, OnRobotItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        nameView = (TextView) itemView.findViewById(R.id.robot_item_name);
        nickView = (TextView) itemView.findViewById(R.id.robot_item_nick);
        relationView = (TextView) itemView.findViewById(R.id.robot_item_relation);
        statisticalView = (TextView) itemView.findViewById(R.id.robot_item_statistical);

        iconView = (RoundedImageView) itemView.findViewById(R.id.robot_item_icon);

        // Each holder gets one listener, which reads the position at click time, so rebinding the
        // holder to another row needs no new listener.
        itemView.setOnClickListener(new RobotItemClickListener(this, users));
    }


}
