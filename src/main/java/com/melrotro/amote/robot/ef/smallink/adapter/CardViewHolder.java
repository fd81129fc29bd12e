/*
 * Holds the views of one user card row in a RecyclerView and connects the row's click to the
 * listener it is given. The constructor looks up the username, nick, relation, statistics and
 * avatar views once, so binding code only has to set their contents.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.widget.RoundedImageView;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class CardViewHolder extends RecyclerView.ViewHolder {
    OnItemClickListener listener;

    TextView usernameView;
    TextView nickView;
    TextView relationView;
    TextView statisticalView;
    RoundedImageView avatarView;

    public CardViewHolder(View itemView, List<EaseUser> users, OnItemClickListener listener) {

        super(itemView);
        this.listener = listener;
        usernameView = (TextView) itemView.findViewById(R.id.info);
        nickView = (TextView) itemView.findViewById(R.id.text2);
        relationView = (TextView) itemView.findViewById(R.id.line3);
        statisticalView = (TextView) itemView.findViewById(R.id.gridView);
        avatarView = (RoundedImageView) itemView.findViewById(R.id.line1);

        // The click handler keeps this same users list, so clicks read from the list given here,
        // not from any list set on the adapter afterwards.
        itemView.setOnClickListener(new ItemClickWrapper(this, users));

    }

}
