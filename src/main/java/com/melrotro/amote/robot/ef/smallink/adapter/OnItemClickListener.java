/*
 * Callback that receives the clicked row's view, its EaseUser and its position.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.view.View;

import com.hyphenate.easeui.domain.EaseUser;

public interface  OnItemClickListener{
    public void onItemClick(View view, EaseUser data , int position);
}
