/*
 * Feeds a RecyclerView with category rows, each showing an item's info name and its icon loaded
 * through Picasso. onCreateViewHolder and onBindViewHolder only delegate to createItemHolder and
 * bindItem, which build CategoryViewHolder instances and fill them from the list.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDdata2JsonObject;
import com.melrotro.amote.robot.ef.haitiandi.entity.HTDinfoJsonObject;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter{

    private List<HTDdata2JsonObject> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Copied into each holder when it is created, so setListener must be called before rows are
     * created for them to receive it.
     */
    private CategoryClickListener listener;

    public CategoryAdapter(Context context, List<HTDdata2JsonObject> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((CategoryViewHolder)viewHolder, position);
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public CategoryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CategoryViewHolder item = new CategoryViewHolder(inflater.inflate(R.layout.category_list_item, parent, false), listener);
        return item;
    }

    /**
     * When the item or its info can't be read, the holder is left untouched, so a recycled row
     * keeps the previous row's title and icon.
     */
    public void bindItem(final CategoryViewHolder holder, int position) {
        HTDinfoJsonObject info = null;
        // Any failure reading the item, such as a null element or an index out of range, is
        // printed and leaves info null.
        try {
             info =  items.get(position).getInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(info != null && (holder instanceof CategoryViewHolder)){

            try{
                holder.title.setText(info.getName());

                try {
                    // A null URL cancels any pending load and clears the recycled icon.
                    Picasso.with(context)
                            .load(info.getUrl() == null ? null : info.getUrl().toString())
                            .into(holder.icon);
                }catch (Exception e){

                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes to it need the matching notify call before the
     * RecyclerView shows them.
     */
    public List<HTDdata2JsonObject> getItems() {
        return items;
    }
}
