package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyCats;
import com.melrotro.amote.robot.haitiandi.AudioListActivity;

/**
 * The audio tile: opens the album list of audio category 2001 (故事), passing the category under
 * "MyCats" as the smallink copy's content tab does.
 */
class AudioClickListener implements View.OnClickListener {
    final ResourceFragment fragment;

    AudioClickListener(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MyCats cats = new MyCats();
        cats.setCat_id("2001");
        cats.setCat_name("故事");
        Intent intent = new Intent(fragment.getActivity(), AudioListActivity.class);
        intent.putExtra("MyCats", cats);
        fragment.startActivity(intent);
    }
}
