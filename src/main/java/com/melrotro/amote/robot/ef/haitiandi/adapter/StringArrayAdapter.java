/*
 * Shows each string of a fixed array as a ListView row, using the same row layout and title view
 * as JsonListAdapter. Rows are reused through a StringViewHolder kept in the row's tag.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

public class StringArrayAdapter extends BaseAdapter {

    private String items[];
    private LayoutInflater inflater;

    public StringArrayAdapter(Context context, String[] items){
        // The array reference is kept as given, so changes to its elements show after
        // notifyDataSetChanged, while its length stays fixed.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final StringViewHolder holder;
        // 复用
        if (convertView == null) {
            holder = new StringViewHolder(this);
            convertView = this.inflater.inflate(R.layout.sex_list_item, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.title);
        } else {
            holder = ((StringViewHolder) convertView.getTag());
        }

        String json = items[position];
        // A null element gives an empty title, since TextView.setText treats null as empty text.
        holder.title.setText(json);
         return convertView;
    }
}
