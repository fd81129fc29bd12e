/*
 * Lists a mixed sequence of video entries, each either an HTDsubclassObject or an HTDvideofileSet.
 * getView reuses rows through a VideoViewHolder kept as the view tag and reads the fields each
 * kind offers. It then loads the thumbnail with Picasso and fills the text views in a finally
 * block. The entry kind is recorded as type "1" or "2" and sets the type icon's visibility. One
 * Roboto typeface loaded at construction is shared by all four text views.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDsubclassObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDvideofileSet;
import com.melrotro.amote.robot.ef.haitiandi.util.SizeFormatter;
import com.melrotro.amote.robot.ef.haitiandi.util.TimeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows show content only for HTDsubclassObject and HTDvideofileSet items. Any other object, or
     * null, leaves the row's views untouched.
     */
    List<Object> items;
    AssetManager assets;
    Typeface typeface;

    public VideoListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        assets = context.getAssets();
        typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    /**
     * Replaces the list without notifying observers, so the caller must call notifyDataSetChanged.
     */
    public void setItems(List<Object> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder = null;

        if (convertView == null) {
            holder = new VideoViewHolder(this);
            convertView = inflater.inflate(R.layout.htd_video_list_item, null);
            convertView.setTag(holder);

            holder.typeIcon = (ImageView) convertView.findViewById(R.id.htd_video_list_item_type_icon);
            holder.title = (TextView) convertView.findViewById(R.id.htd_video_list_item_title);
            holder.title.setTypeface(typeface);
            holder.className = (TextView) convertView.findViewById(R.id.htd_video_list_item_class_name);
            holder.className.setTypeface(typeface);
            holder.size = (TextView) convertView.findViewById(R.id.htd_video_list_item_size);
            holder.size.setTypeface(typeface);
            holder.duration = (TextView) convertView.findViewById(R.id.htd_video_list_item_duration);
            holder.duration.setTypeface(typeface);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.htd_video_list_item_icon);

        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }

        Object object = items.get(position);
        if (object != null) {
            String url = null;
            String fileName = null;
            String className = null;
            String size = null;
            String duration = null;
            String type = null;

            if (object instanceof HTDsubclassObject) {
                HTDsubclassObject subclassObject = (HTDsubclassObject) object;
                url = subclassObject.getUrl();
                fileName = subclassObject.getName();
                // Subclass entries supply only a URL and a name. Class name, size and duration
                // stay null, so their views are not written.
                type = "1";

            } else if (object instanceof HTDvideofileSet) {
                HTDvideofileSet videofileSet = (HTDvideofileSet) object;
                url = videofileSet.getImageUrl();
                fileName = videofileSet.getFileName();
                className = videofileSet.getClassName();
                size = videofileSet.getSize();
                duration = videofileSet.getDuration();
                type = "2";

            }

            try {
                // A null or empty URL skips the load, so the thumbnail keeps whatever a recycled
                // row last showed. default_cover is shown while loading and after a failed load.
                if (url != null && !TextUtils.isEmpty(url)) {
                    Picasso.with(context)
                            .load(url)
                            .placeholder(R.drawable.default_cover)
                            .error(R.drawable.default_cover)
                            .into(holder.thumbnail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs whether or not the image request threw. Each field is
                // written only when non-empty, so a recycled row keeps older text for fields this
                // item lacks, as when a subclass row reuses a video-file row. A null type leaves
                // the icon's visibility unchanged.
                if (!TextUtils.isEmpty(fileName) && fileName != null)
                    holder.title.setText(fileName);

                if (!TextUtils.isEmpty(className) && className != null)
                    holder.className.setText(className);

                // size and duration must be integer strings. A NumberFormatException here leaves
                // getView, because the catch above covers only the image request.
                if (!TextUtils.isEmpty(size) && size != null)
                    holder.size.setText(SizeFormatter.formatSize(Integer.valueOf(size)));

                if (!TextUtils.isEmpty(duration) && duration != null)
                    holder.duration.setText(TimeUtil.formatSecondsDuration(Integer.valueOf(duration)));

                // Type "1" entries show the type icon; type "2" entries hide it.
                if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "1"))
                    holder.typeIcon.setVisibility(View.VISIBLE);
                else if (TextUtils.equals(type, "2"))
                    holder.typeIcon.setVisibility(View.GONE);

            }
        }

        return convertView;
    }
}
