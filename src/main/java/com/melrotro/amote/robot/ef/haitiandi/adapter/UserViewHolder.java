/*
 * Holds the name text and radio image of one user row, plus the UserListAdapter that created it.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder {
    TextView nameView;
    ImageView radio;
    final UserListAdapter adapter;

    UserViewHolder(UserListAdapter adapter) {
        this.adapter = adapter;
    }


}
