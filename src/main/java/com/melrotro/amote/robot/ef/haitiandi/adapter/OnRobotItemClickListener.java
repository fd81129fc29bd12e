/*
 * Callback for a tapped robot row that receives the clicked view, its EaseUser and its adapter
 * position.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.view.View;

import com.hyphenate.easeui.domain.EaseUser;

public interface OnRobotItemClickListener {
    void onItemClick(View view, EaseUser user, int position);
}
