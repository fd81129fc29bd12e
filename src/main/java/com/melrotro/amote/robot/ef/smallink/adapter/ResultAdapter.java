/*
 * Builds list rows for MyAudioContents items, each with a cover image loaded by Picasso, a title
 * and an author line. All text views use a font read from the app's assets. A new row is inflated
 * and its views found once, then kept in a ResultHolder in the view tag for reuse.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyAudioContents> items;
    private Context context;

    Typeface typeface;
    AssetManager assets;

    public ResultAdapter(Context context, List<MyAudioContents> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        assets = context.getAssets();
        typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged before the list redraws.
     */
    public void setItems(List<MyAudioContents> items){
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
        ResultHolder holder = null;
        if (convertView == null) {
            holder = new ResultHolder(this);
            convertView = inflater.inflate(R.layout.adpater_album_list_item, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.history_event_title);
            holder.title.setTypeface(typeface);
            holder.date = (TextView) convertView.findViewById(R.id.history_event_date_time);
            holder.date.setTypeface(typeface);
            holder.remark = (TextView) convertView.findViewById(R.id.history_event_remark);
            holder.remark.setTypeface(typeface);
            holder.title.setTypeface(typeface);
            holder.cover = (ImageView) convertView.findViewById(R.id.album_title1);

        } else {
            holder = (ResultHolder) convertView.getTag();
        }
        MyAudioContents item = items.get(position);
        // If Picasso throws, the catch returns the row early, but the finally block still runs
        // first. Title and author are therefore set whether or not the cover load succeeded.
        try {
            Picasso.with(context).load(item.getCover()).into(holder.cover);
        } catch (Exception e) {
            return convertView;
        } finally {
            holder.title.setText(item.getTitle());
            // TextUtils.isEmpty is true for both null and empty text, so an item with no author
            // shows just "作者 " with nothing after it.
            holder.date.setText("作者 " + (TextUtils.isEmpty(item.getAuthor()) ? "" : item.getAuthor()));
        }
        return convertView;
    }


}
