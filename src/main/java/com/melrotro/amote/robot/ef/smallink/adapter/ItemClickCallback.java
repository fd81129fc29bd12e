/*
 * Receives the clicked row view and a position from CategoryClickListener.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
