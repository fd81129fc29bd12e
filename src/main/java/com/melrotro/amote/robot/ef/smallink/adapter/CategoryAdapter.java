/*
 * Supplies RecyclerView rows for a list of MyCats, each showing a title and a cover image loaded
 * by Picasso. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder.
 * Each new CategoryHolder receives the click callback held at that moment, so
 * setOnItemClickListener must run before the list first creates rows.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.entity.MyCats;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {

    private LayoutInflater inflater;
    private Context context;

    private ItemClickCallback listener;
    private List<MyCats> items;

    public CategoryAdapter(Context context, List<MyCats> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the list; the caller must notify the adapter before the RecyclerView redraws.
     */
    public void setItems(List<MyCats> items) {
        this.items = items;
    }

    public List<MyCats> getItems() {
        return items;
    }

    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(inflater.inflate(R.layout.auto_album_list_item, parent, false), listener);
    }

    /**
     * A position outside the list is caught, for example position 5 with 3 items. The item then
     * stays null, and the holder keeps whatever it showed before.
     */
    public void bindHolder(CategoryHolder holder, int position) {
        MyCats item = null;
        try {
            item = items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (item != null) {
            if (holder instanceof CategoryHolder) {
                try {
                    holder.title.setText(item.getTitle());
                    // Cover loading fails on its own, so the title set above stays. A null cover
                    // clears the previous image.
                    try {
                        Picasso.with(context).load(item.getCover() == null ? null : item.getCover().toString()).into(holder.cover);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor and setItems need a non-null list.
        return items.size();
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        this.listener = listener;
    }
}
