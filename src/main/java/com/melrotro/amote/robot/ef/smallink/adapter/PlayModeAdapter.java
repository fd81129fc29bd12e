/*
 * Shows a fixed String array as single-line rows in the same item layout PlayListAdapter uses.
 * Rows are reused through a PlayModeHolder kept in the view tag.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;

public class PlayModeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] items;


    public PlayModeAdapter(Context context, String[] items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // There is no guard here, so an out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayModeHolder holder = null;
        // A row is inflated only when no recycled view is passed in; otherwise its tag already
        // holds the holder with the title view.
        if (convertView == null) {
            holder = new PlayModeHolder(this);
            convertView = inflater.inflate(R.layout.select_dialog_item_material, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.title);

        } else {
            holder = (PlayModeHolder) convertView.getTag();
        }
        String item = items[position];
        holder.title.setText(item);
        return convertView;
    }


}
