/*
 * Shows a list of Eventdb records through a BaseAdapter, one row per record with its title, date
 * and time, and content text. getView inflates a row only when no recycled view is given, and
 * stores an EventHolder in the view's tag. Later calls reuse the TextViews already looked up.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.smallink.datadb.Eventdb;

import java.util.List;

public class EventAdapter extends BaseAdapter {
    private List<Eventdb> items;
    private LayoutInflater inflater;
    private Context context;

    public EventAdapter(Context context, List<Eventdb> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the list; calling notifyDataSetChanged is left to the caller.
     */
    public void setItems(List<Eventdb> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow list order and change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventHolder holder = null;
        if (convertView == null) {
            holder = new EventHolder(this);
            convertView = inflater.inflate(R.layout.activity_walk_modu, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.tv_calling_duration);
            holder.detail = (TextView) convertView.findViewById(R.id.ent);
            holder.text = (TextView) convertView.findViewById(R.id.text);
        } else {
            holder = (EventHolder) convertView.getTag();
        }
        Eventdb item = items.get(position);
        holder.title.setText(item.getTitle());
        // Date and time are joined with one space into the detail line.
        holder.detail.setText(item.getDate() + " " + item.getTime());
        holder.text.setText(item.getContent());
        return convertView;
    }

}
