/*
 * Opens PlayActivity for the tapped row of AudioListActivity's list. It passes the chosen
 * MyAudioContents together with the activity's current selectedName and tag.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class AudioItemClickListener implements AdapterView.OnItemClickListener{
        final AudioListActivity activity;

        AudioItemClickListener(AudioListActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast assumes every item in the list adapter is a MyAudioContents; any other item
            // type throws ClassCastException.
            MyAudioContents contents = (MyAudioContents) parent.getItemAtPosition(position);
            Logger.info("onItemClick audio name=" + contents.getName());
            Intent intent = new Intent();
            // The activity's selectedName and tag go under the shared ExtraKeys group keys so
            // PlayActivity can read them back.
            intent.putExtra(ExtraKeys.catGroup1,activity.selectedName);
            intent.putExtra(ExtraKeys.catGroup2,activity.tag);
            intent.setClass(activity, PlayActivity.class);
            // To be passed through putExtra, MyAudioContents must be Parcelable or Serializable.
            intent.putExtra("MyContents",contents);
            activity.startActivity(intent);
        }
    }
