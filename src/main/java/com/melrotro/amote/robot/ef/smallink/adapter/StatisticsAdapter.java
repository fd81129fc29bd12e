/*
 * Shows one row per StatiscalInfo: an icon chosen by category, the category text and a formatted
 * duration. The list is given in the constructor or by setInfos, and getCount, getItem and getView
 * read it directly. Rows are recycled through a StatisticsViewHolder stored as the view tag. The
 * font is loaded once from assets and applied only when a row is first inflated.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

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
import com.melrotro.amote.robot.ef.smallink.entity.StatiscalInfo;
import com.melrotro.amote.robot.ef.smallink.util.TimeUtil;
import com.melrotro.amote.robot.ef.smallink.widget.RoundedImageView;

import java.util.List;

public class StatisticsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<StatiscalInfo> infos;
    private Context context;
    /**
     * Used by the constructor to load the font, so the Typeface is built once per adapter rather
     * than once per row.
     */
    AssetManager assets  ;

    public StatisticsAdapter(Context context, List<StatiscalInfo> beans) {
        this.context = context;
        this.infos = beans;
        inflater = LayoutInflater.from(context);
        assets = context.getAssets();
        // Typeface.createFromAsset throws if the font file is not in assets, so construction fails
        // instead of the rows falling back to the default font.
        typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    /**
     * Only swaps the list. The caller must call notifyDataSetChanged before visible rows show the
     * change, and a null list makes getCount throw.
     */
    public void setInfos(List<StatiscalInfo> infos){
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    Typeface typeface;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatisticsViewHolder holder = null;
        if(convertView == null){
            holder = new StatisticsViewHolder(this);
            convertView = inflater.inflate(R.layout.select_dialog_multichoice_material, null);
            convertView.setTag(holder);
            holder.iconView = (RoundedImageView) convertView.findViewById(R.id.robot_item_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.linedowp);
            // The font is set only here, and recycled rows keep it without setting it again.
            holder.titleView.setTypeface(typeface);
            holder.durationView = (TextView) convertView.findViewById(R.id.base_swipe_item);
            holder.durationView.setTypeface(typeface);
        } else {
            holder = (StatisticsViewHolder) convertView.getTag();
        }

        // The info is read outside the try, so an out-of-range position throws to the caller.
        StatiscalInfo info = infos.get(position);
        try {
            // An unmatched category clears the icon. "动画片" and "动画"
            // share the animation icon.
            String type = info.getCategory();
            if (TextUtils.equals(type, "儿歌")) {
                holder.iconView.setImageResource(R.mipmap.icon_children_song);
            } else if (TextUtils.equals(type, "故事")) {
                holder.iconView.setImageResource(R.mipmap.icon_story);
            } else if (TextUtils.equals(type, "音乐")) {
                holder.iconView.setImageResource(R.mipmap.icon_music);
            } else if (TextUtils.equals(type, "英语")) {
                holder.iconView.setImageResource(R.mipmap.icon_english);
            } else if (TextUtils.equals(type, "国学")) {
                holder.iconView.setImageResource(R.mipmap.icon_traditional_chinese);
            } else if (TextUtils.equals(type, "科普")) {
                holder.iconView.setImageResource(R.mipmap.icon_science);
            } else if (TextUtils.equals(type, "名著")) {
                holder.iconView.setImageResource(R.mipmap.icon_classics);
            } else if (TextUtils.equals(type, "动画片") || TextUtils.equals(type, "动画")) {
                holder.iconView.setImageResource(R.mipmap.icon_animation);
            } else if (TextUtils.equals(type, "绘本")) {
                holder.iconView.setImageResource(R.mipmap.icon_picture_books);
            } else {
                holder.iconView.setImageDrawable(null);
            }
            // The title shows the raw category text even when no icon matched.
            holder.titleView.setText(info.getCategory());
            // The duration string is parsed and multiplied by 60 before formatting, so "2.5"
            // becomes 150.0. A null or non-numeric value throws here and is swallowed. The row
            // then shows an empty duration text.
            holder.durationView.setText(TimeUtil.formatChineseDuration( Double.valueOf( Double.valueOf( info.getDuration() ) * 60 ) ) );
        }catch (Exception e){
            // Any exception in the block, including one from the icon or title steps, leaves the
            // duration text empty.
            holder.durationView.setText("");
        }
        return convertView;
    }
}
