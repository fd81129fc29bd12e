/*
 * Shows the name field of each object in a JSONArray as a ListView row, reusing rows through a
 * JsonViewHolder kept in the row's tag. The Roboto font is loaded once in the constructor.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonListAdapter extends BaseAdapter {

    private JSONArray jsonArray;
    private Context context;
    private LayoutInflater inflater;
    AssetManager assets;
    Typeface typeface;

    public JsonListAdapter(Context context, JSONArray jsonArray){
        this.context = context;
        this.jsonArray = jsonArray;
        this.inflater = LayoutInflater.from(context);
        this.assets = context.getAssets();
        this.typeface =  Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    @Override
    public int getCount() {
        // length() counts every element, including ones that aren't objects and so show no name.
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        // An index outside the array makes get throw JSONException, which is printed and turns
        // into a null result.
        Object ret = null;
        try {
            ret =  jsonArray.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final JsonViewHolder holder;
        // 复用
        if (convertView == null) {
            holder = new JsonViewHolder(this);
            convertView = this.inflater.inflate(R.layout.sex_list_item, null);
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.title);
        } else {
            holder = ((JsonViewHolder) convertView.getTag());
        }

        // A non-object element (ClassCastException) or a missing name (JSONException) is only
        // logged. The title then keeps whatever the recycled row or the layout gave it.
        try {
            JSONObject json = (JSONObject) jsonArray.get(position);
            holder.title.setText(json.getString("name"));
        }catch (Exception e){
            Logger.error("Exception="+e.getMessage());
        }
        return convertView;
    }
}
