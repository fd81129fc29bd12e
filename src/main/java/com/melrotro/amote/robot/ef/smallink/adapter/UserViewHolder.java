/*
 * Caches a user row's name and icon views. UserListAdapter keeps it as the row's tag.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder {
    final UserListAdapter adapter;
    UserViewHolder(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    ImageView iconView;
}
