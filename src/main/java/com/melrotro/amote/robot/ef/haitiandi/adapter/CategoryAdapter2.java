/*
 * Shows a sectioned album list in which each Category contributes a header row followed by its
 * album rows, all flattened into one position range. getCount sums the categories' item counts.
 * getItem and getItemViewType walk the categories in order, subtracting each count to find the
 * owning category and its local index. getView picks the header or album layout from that type,
 * and isEnabled makes headers unclickable. Album rows read their title and cover URL from
 * JSONObject items, and Picasso loads the cover.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.entity.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter2 extends BaseAdapter{

	private LayoutInflater inflater;
    private Context context ;
    public ArrayList<Category> categories ;
    public CategoryAdapter2(Context context, ArrayList<Category> categories) {
        this.context = context ;
        this.categories = categories ;
        inflater = LayoutInflater.from(context);

    }
    
    /**
     * Returning false makes the list consult isEnabled for each position, which is how header rows
     * become unselectable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false ;
    }

    @Override
    public int getCount() {
        // A null categories list counts as empty. Each category's count must include its header
        // row, because getItemViewType treats every category's first index as a header.
        int count = 0 ;
        if (categories != null) {
            for (Category category : categories) {
                count += category.getItemCount() ;
            }
        }
        return count ;
    }

    
    @Override
    public Object getItem(int position) {
        if (categories == null || position < 0 || position > getCount()) {
            return null;
        }

        // Example with counts 3 and 2: for position 4, index 4 is not below 3, so counter becomes
        // 3. In the second category index is 1, which is below 2, so category two's item 1 is
        // returned. A position equal to getCount passes the guard above and falls through to null.
        int counter = 0;
        for (Category category : categories) {
            int count = category.getItemCount();
            int index = position - counter;
            if (index < count) {
                return category.getItem(index);
            }
            counter += count;
        }

        return null;
    }

    
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 0: category header, 1: album item
    @Override
    public int getItemViewType(int position) {
        if (categories == null || position < 0 || position > getCount()) {
            return 1;
        }

        // A position is a header when it equals the running offset where a category starts. With
        // counts 3 and 2, positions 0 and 3 are headers and all others are albums.
        int counter = 0;
        for (Category category : categories) {
            int count = category.getItemCount();
            int index = position - counter;
            if (index == 0) {
                return 0;
            }
            counter += count;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // With two types the list recycles header views only into header rows and album views only
        // into album rows, which the convertView and getTag casts below rely on.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        AlbumViewHolder holder = null;
        switch (type) {
            case 0:
                if (convertView == null) {
                    // getItem at a header position is cast to String, so each category's item at
                    // index 0 must be its header text.
                    convertView = inflater.inflate(R.layout.iqy_list_header, null);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.header);
                String header = (String) getItem(position);
                textView.setText(header);
                break;

            case 1:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.adpater_album_list_item, null);
                    holder = new AlbumViewHolder(this);
                    holder.title = (TextView) convertView.findViewById(R.id.album_title1);
                    holder.cover = (ImageView) convertView.findViewById(R.id.head_img);
                    convertView.setTag(holder);
                } else {
                    holder = (AlbumViewHolder) convertView.getTag();
                }
                // A missing "_t" or "v2_img" key throws JSONException, which is printed. The row
                // then keeps what a recycled view last showed for any field not yet set.
                try {
                    JSONObject albumObject = (JSONObject) getItem(position);
                    String title = albumObject.getString("_t");
                    holder.title.setText(title);
                    String cover = albumObject.getString("v2_img");
                    Picasso.with(context).load(cover).into(holder.cover);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

        return convertView;
    }
}
