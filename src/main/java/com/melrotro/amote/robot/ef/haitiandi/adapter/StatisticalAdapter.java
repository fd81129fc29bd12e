/*
 * Lists per-category play statistics, one row per StatiscalInfo with a category icon, the category
 * name and a formatted play time. getView reuses rows through a StatisticalViewHolder stored as
 * the view tag. It applies one Roboto typeface, loaded at construction, to both text views and
 * rewrites every field on each call, so recycled rows are overwritten. Icons are chosen by an
 * exact match on the category name.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.entity.StatiscalInfo;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.melrotro.amote.robot.ef.haitiandi.widget.RoundedImageView;

import java.util.List;

public class StatisticalAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<StatiscalInfo> items;

    AssetManager assets;
    Typeface typeface;

    public StatisticalAdapter(Context context, List<StatiscalInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        assets = context.getAssets();
        // The typeface is loaded once and shared by all rows. createFromAsset throws when the font
        // file is absent from the assets, so construction fails without it.
        typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    /**
     * Replaces the list without notifying observers, so the caller must call notifyDataSetChanged
     * for the list to redraw.
     */
    public void setItems(List<StatiscalInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, and an empty list yields no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatisticalViewHolder holder = null;

        if (convertView == null) {
            holder = new StatisticalViewHolder(this);
            convertView = inflater.inflate(R.layout.statistical_list_item, null);
            // Tagging before the views are found works because the same holder object is filled in
            // below.
            convertView.setTag(holder);

            holder.icon = (RoundedImageView) convertView.findViewById(R.id.statistical_list_item_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.statistical_list_item_title);
            holder.titleView.setTypeface(typeface);
            holder.timeView = (TextView) convertView.findViewById(R.id.statistical_list_item_time);
            holder.timeView.setTypeface(typeface);

        } else {
            holder = (StatisticalViewHolder) convertView.getTag();
        }

        StatiscalInfo info = items.get(position);
        // Any exception, such as a null item or an unparsable play time, is logged.
        // The row's title and time are then reset to this item's state.
        try {
            String name = info.getCategoryName();
            // Names are matched exactly, and "动画片" and "动画" share one icon. An unmatched name
            // clears the recycled row's icon.
            if (TextUtils.equals(name, "儿歌"))
                holder.icon.setImageResource(R.mipmap.icon_children_song);
            else if (TextUtils.equals(name, "故事"))
                holder.icon.setImageResource(R.mipmap.icon_story);
            else if (TextUtils.equals(name, "音乐"))
                holder.icon.setImageResource(R.mipmap.icon_music);
            else if (TextUtils.equals(name, "英语"))
                holder.icon.setImageResource(R.mipmap.icon_english);
            else if (TextUtils.equals(name, "国学"))
                holder.icon.setImageResource(R.mipmap.icon_traditional_chinese);
            else if (TextUtils.equals(name, "科普"))
                holder.icon.setImageResource(R.mipmap.icon_science);
            else if (TextUtils.equals(name, "名著"))
                holder.icon.setImageResource(R.mipmap.icon_classics);
            else if (TextUtils.equals(name, "动画片") || TextUtils.equals(name, "动画"))
                holder.icon.setImageResource(R.mipmap.icon_animation);
            else if (TextUtils.equals(name, "绘本"))
                holder.icon.setImageResource(R.mipmap.icon_picture_books);
            else
                holder.icon.setImageDrawable(null);
            holder.titleView.setText(info.getCategoryName());
            // The play time string is parsed as a double and multiplied by 60 before formatting,
            // so "1.5" becomes 90.0. A null or non-numeric value throws here and drops to the
            // catch.
            Double duration = Double.valueOf(info.getPlayTime()) * 60;
            holder.timeView.setText(TimeUtil.formatHours(duration));
        } catch (Exception e) {
            Logger.error("Exception=" + e.getMessage());
            // The icon is not reset here. When the exception comes before the icon branch, as with
            // a null item, the recycled row keeps its previous icon.
            holder.titleView.setText(info == null ? "" : info.getCategoryName());
            holder.timeView.setText("");
        }
        return convertView;
    }
}
