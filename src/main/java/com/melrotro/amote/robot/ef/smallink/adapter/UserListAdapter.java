/*
 * Lists EaseUser entries by username in a simple row layout and reuses rows through a
 * UserViewHolder kept as the view tag. Only the username text is set on each row.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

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

    public void setFilter(String filter){
        this.filter = filter;
    }

    @Override
    public int getCount() {
        // users is read directly, so a null list throws here, and changes to the list need
        // notifyDataSetChanged.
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
        if(convertView == null){
            holder = new UserViewHolder(this);
            convertView = inflater.inflate(R.layout.select_dialog_item_material, null);
            convertView.setTag(holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.title);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        // Looked up again on every call, for new and recycled rows alike, while nameView is looked
        // up only when a row is inflated.
        holder.iconView = (ImageView) convertView.findViewById(R.id.robot_item_relation);

        // ListView calls getView only for positions below getCount, which keeps this index in
        // range.
        EaseUser user = users.get(position);
        String username = user.getUsername();
        holder.nameView.setText(username);
        return convertView;
    }
}
