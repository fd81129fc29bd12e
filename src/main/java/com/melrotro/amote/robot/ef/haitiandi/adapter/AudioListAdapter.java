/*
 * Lists audio items in ListView rows with a title, author and icon, reusing each row's views
 * through an AudioViewHolder stored as the row's tag. Icons load asynchronously through Picasso,
 * and the text is set right after the load request is made. The Roboto font is loaded once per
 * adapter and applied to the row's text views when the row is first inflated.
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
import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {

    private List<MyAudioContents> audioList;
    private Context context;
    private LayoutInflater inflater;
    AssetManager assets;
    Typeface typeface;

    public AudioListAdapter(Context context, List<MyAudioContents> audioList){
        this.context = context;
        this.audioList = audioList;
        this.inflater = LayoutInflater.from(context);
        this.assets = context.getAssets();
        this.typeface =  Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setAudioList(List<MyAudioContents> audios){
        this.audioList = audios;
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public Object getItem(int position) {
        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AudioViewHolder holder;
        // 复用
        if (convertView == null) {
            holder = new AudioViewHolder(this);
            convertView = this.inflater.inflate(R.layout.album_list_item, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.audio_list_item_title);
            holder.title.setTypeface(typeface);
            holder.author =  (TextView) convertView.findViewById(R.id.audio_list_item_author);
            holder.author.setTypeface(typeface);
            holder.age =  (TextView) convertView.findViewById(R.id.audio_list_item_age);
            holder.age.setTypeface(typeface);
            holder.title.setTypeface(typeface);
            holder.icon =  (ImageView) convertView.findViewById(R.id.audion_list_item_icon);
        } else {
            holder = ((AudioViewHolder) convertView.getTag());
        }

        MyAudioContents json = audioList.get(position);

        final String iconUrl = json.getIcon();
        // Picasso throws for an empty path. The catch then cancels any request still pending on
        // this recycled icon and blanks it, so the row doesn't show the previous item's image.
        try {
            Picasso.with(context)
                    .load(iconUrl)
                    .into(holder.icon);
        }catch (Exception e){
            Picasso.with(context).cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }finally {
            holder.title.setText(json.getName());
            // A null or empty author leaves just the label and its trailing space.
            holder.author.setText("作者 "+(TextUtils.isEmpty(json.getAuthor()) ? "" : json.getAuthor()));
        }

        return convertView;
    }
}
