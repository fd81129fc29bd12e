/*
 * Flattens a list of Section objects into one ListView sequence in which the first row of each
 * section is a header. getItemViewType and getItem both map a position to a section by walking the
 * list and subtracting each section's item count. getView uses the type to choose a layout and to
 * know whether the item is a String header or a JSONObject entry. Headers report as disabled, so
 * they cannot be selected or clicked.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.entity.Section;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionedAdapter extends BaseAdapter {

    /**
     * Read directly on every call. A null list gives zero rows and type 1 for every position.
     */
    public ArrayList<Section> items;

    private LayoutInflater inflater;
    private Context context;


    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching the header type 0 and the content type 1 returned by
        // getItemViewType.
        return 2;
    }

    public SectionedAdapter(Context context, ArrayList<Section> objs) {
        this.context = context;
        items = objs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Each section's item count includes its header row.
        int count = 0;
        if(items != null){
            for(Section section : items){
                count += section.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if(items == null || position < 0 || position > getCount()){
            return null;
        }
        // Example: with sections of 3 and 2 rows, position 4 is not below 3 in the first section,
        // so c becomes 3, and item 1 of the second section is returned.
        int c = 0;
        for(Section section : items){
            int size = section.getItemCount();
            int index = position - c;
            if(index < size){
                return section.getItem(index);
            }
            c += size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if(items == null || position < 0 || position > getCount()){
            return 1;
        }
        // The first row of each section is its header (type 0)
        int type = 1;
        int c = 0;
        for(Section section : items){
            int size = section.getItemCount();
            int index = position - c;
            // With section sizes 3 and 2, positions 0 and 3 are headers. A section with a count of
            // zero also matches here and does not move c.
            if(index == 0){
                type = 0;
                break;
            }
            c += size;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                if(convertView == null){
                    // Header rows expect getItem to return a String. Any other object throws
                    // ClassCastException.
                    convertView = inflater.inflate(R.layout.grid_item, null);
                }
                TextView tv2 = (TextView) convertView.findViewById(R.id.header);
                String o = (String) getItem(position);
                tv2.setText(o);
                break;
            case 1:
                SectionViewHolder holder = null;
                if(convertView == null){
                    convertView = inflater.inflate(R.layout.activity_walk_2, null);
                    holder = new SectionViewHolder(this);
                    holder.titleView = (TextView) convertView.findViewById(R.id.topLayout);
                    holder.iconView = (ImageView) convertView.findViewById(R.id.title_left);
                    convertView.setTag(holder);
                } else {
                    holder = (SectionViewHolder) convertView.getTag();
                }
                // Content items must be JSONObjects with "_t" and "v2_img". A missing key stops
                // the binding at that point, and the exception is only printed.
                try {
                    JSONObject entity = (JSONObject) getItem(position);
                    String title = entity.getString("_t");
                    holder.titleView.setText(title);
                    String thumb = entity.getString("v2_img");
                    Picasso.with(context).load(thumb).into(holder.iconView);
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
