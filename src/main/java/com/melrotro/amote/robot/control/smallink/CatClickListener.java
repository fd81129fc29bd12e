/*
 * Opens AudioListActivity for the tapped category row. It passes two extras: the MyCats entry at
 * that position under "MyCats", and the activity's selectedName under ExtraKeys.catGroup1.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.smallink.adapter.ItemClickCallback;
import com.melrotro.amote.robot.ef.smallink.entity.MyCats;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class CatClickListener implements ItemClickCallback {
    final SecondActivity activity;

    CatClickListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            // Position i indexes catsAdapter's data list. An out-of-range index or a failed cast
            // throws here, before any Intent is built.
            MyCats mycats = (MyCats) this.activity.catsAdapter.getData().get(i);
            Intent intent = new Intent();
            intent.putExtra("MyCats", mycats);
            intent.putExtra(ExtraKeys.catGroup1, this.activity.selectedName);
            intent.setClass(this.activity, AudioListActivity.class);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // Every exception, including one from startActivity, is only printed and logged, so a
            // failed tap leaves the screen as it was.
            e.printStackTrace();
            Logger.error((new StringBuilder()).append("Exception=").append(e.getMessage()).toString());
        }
    }
}
