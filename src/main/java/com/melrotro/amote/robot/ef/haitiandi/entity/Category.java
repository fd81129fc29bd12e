/*
 * Holds a category name and the JSON items added to it as one flat list, so the item count is
 * always the number of added items plus one.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Category {

    private String mCategoryName;
    private List<JSONObject> mCategoryItem;

    {
        mCategoryItem = new ArrayList<>();
    }

    public Category(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void addItem(JSONObject subname) {
        mCategoryItem.add(subname);
    }

    // Position 0 is the category header; the items follow it.
    public Object getItem(int position) {
        if (position == 0) {
            return mCategoryName;
        }
        // A position past the last item, or a negative one, makes the list throw
        // IndexOutOfBoundsException.
        return mCategoryItem.get(position - 1);
    }

    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

}
