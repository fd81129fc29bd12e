/*
 * Opens PlayActivity for a tapped search result. It passes three extras: the MyAudioContents at
 * that position under "MyContents", plus the activity's selectedName and tag under the two
 * ExtraKeys category keys.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.smallink.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The cast assumes the adapter holds a MyAudioContents at position i. Any other item type
		// throws ClassCastException here, before the log line.
		MyAudioContents myaudiocontents = (MyAudioContents) adapterview.getItemAtPosition(i);
		Logger.info((new StringBuilder()).append("onItemClick audio name=").append(myaudiocontents.getName()).toString());
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.catGroup1, this.activity.selectedName);
		intent.putExtra(ExtraKeys.catGroup2, this.activity.tag);
		intent.setClass(this.activity, PlayActivity.class);
		intent.putExtra("MyContents", myaudiocontents);
		this.activity.startActivity(intent);
	}
}
