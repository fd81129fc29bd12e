/*
 * Opens PlayActivity for the audio item tapped in AudioListActivity's list, passing the activity's
 * searchKey and extra under the CategoryKeys keys together with the item itself under MyContents.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class AudioItemClickListener implements AdapterView.OnItemClickListener {
    final AudioListActivity activity;

    AudioItemClickListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int index, long id) {
        // The adapter must hold MyAudioContents items; any other item type fails this cast.
        MyAudioContents contents = (MyAudioContents) arg0.getItemAtPosition(index);
        Logger.info("onItemClick audio name=" + contents.getName());
        Intent ir = new Intent();
        ir.putExtra(CategoryKeys.catGroup1Key, activity.searchKey);
        ir.putExtra(CategoryKeys.catGroup2Key, activity.extra);
        ir.setClass(activity, PlayActivity.class);
        ir.putExtra("MyContents", contents);
        activity.startActivity(ir);
    }
}
