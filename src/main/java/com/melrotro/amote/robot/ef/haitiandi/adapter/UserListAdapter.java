/*
 * Lists EaseUser entries, one sex_list_item row per user showing the user's username. Rows are
 * recycled through a UserViewHolder stored as the view tag. The list passed at construction is
 * used directly, and position serves as the item id.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class UserListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<EaseUser> users;
    private String filter;


    public UserListAdapter(Context context, List<EaseUser> users) {
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getCount() {
        // users must be non-null, and an empty list yields no rows.
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder = null;
        if (convertView == null) {
            holder = new UserViewHolder(this);
            convertView = inflater.inflate(R.layout.sex_list_item, null);
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.title);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        // The radio button is looked up on every bind, recycled rows included, so the holder
        // always points at this row view's button.
        holder.radio = (ImageView) convertView.findViewById(R.id.radio_btn);

        // getItem and getView index the same list, so a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        String user = users.get(position).getUsername();
        holder.nameView.setText(user);
        return convertView;
    }
}
