/*
 * Receives a category row click with the row's adapter position.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.view.View;

public interface CategoryClickListener {

    void onItemClick(View view,int position);
}
