/*
 * Shows stored events in a ListView, one row per Eventdb with its title, its date and time, and
 * its remark. Each row's views are reused through an EventViewHolder kept in the row's tag.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.datadb.Eventdb;

import java.util.List;

public class EventListAdapter extends BaseAdapter {

    private Context context;
    private List<Eventdb> events;
    private LayoutInflater inflater;

    public EventListAdapter(Context context,List<Eventdb> events){
        this.context = context;
        this.events = events;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces only the reference; call notifyDataSetChanged afterwards so the list redraws.
     */
    public void setEvents(List<Eventdb> events){
        this.events =  events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final EventViewHolder holder;
        // 复用
        if (convertView == null) {
            holder = new EventViewHolder(this);
            // Inflated without a parent, so the row root's layout params are dropped and the
            // ListView supplies its own.
            convertView = this.inflater.inflate(R.layout.adpater_event_list_item, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.history_event_title);
            holder.date = (TextView) convertView.findViewById(R.id.history_event_date_time);
            holder.remark = (TextView) convertView.findViewById(R.id.history_event_remark);
        } else {
            holder = ((EventViewHolder) convertView.getTag());
        }

        // The ListView only asks for positions below getCount(), so this lookup stays in range.
        Eventdb item = events.get(position);
        holder.title.setText(item.getEventTitle());
        // Date and time are joined with one space, and a null part appears as the text null.
        holder.date.setText(item.getEventDate()+" "+item.getEventTime());
        holder.remark.setText(item.getEventRemark());
        return convertView;
    }
}
