/*
 * Lists the entries of a JSONArray by the "name" string of each object, reusing rows through a
 * PlayListHolder stored in the view tag. The array is kept as given and read on each call, so its
 * length and contents at draw time decide what is shown.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private JSONArray items;
    private Context context;

    Typeface typeface ;
    AssetManager assets ;

    public PlayListAdapter(Context context, JSONArray items)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        // The font is read from the app's assets each time an adapter is built.
        assets = context.getAssets();
        typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    @Override
    public int getCount()
    {
        return items.length();
    }

    @Override
    public Object getItem(int position)
    {
        Object item = null;
        try {
            // An index outside the array throws JSONException, which is caught, so getItem returns
            // null instead of failing.
            item = items.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayListHolder holder = null;
        if (convertView == null) {
            holder = new PlayListHolder(this);
            convertView = inflater.inflate(R.layout.select_dialog_item_material, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.title);

        } else {
            holder = (PlayListHolder) convertView.getTag();
        }

        // A non-object entry or a missing "name" is only logged, so a recycled row keeps the title
        // of the item it showed before.
        try {
            JSONObject item = (JSONObject) items.get(position);
            holder.title.setText(item.getString("name"));
        } catch (Exception e) {
            Logger.error("Exception=" + e.getMessage());
        }
        return convertView;
    }


}
