/*
 * Opens the play screen for the search result the user taps.
 */
package com.melrotro.amote.robot.haitiandi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrotro.amote.robot.ef.haitiandi.entity.MyAudioContents;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchActivity activity ;

	SearchItemClickListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Rows of this adapter hold MyAudioContents entries.
		MyAudioContents contents = (MyAudioContents)parent.getItemAtPosition(position);
		Logger.info("onItemClick audio name="+contents.getName());

		Intent intent = new Intent();
		// Passes the search key and extra under the same category keys used elsewhere, plus the
		// tapped item under "MyContents". That putExtra only compiles if MyAudioContents is
		// Serializable or Parcelable.
		intent.putExtra(CategoryKeys.catGroup1Key, activity.searchKey);
		intent.putExtra(CategoryKeys.catGroup2Key, activity.extra);
		intent.setClass(activity, PlayActivity.class);
		intent.putExtra("MyContents", contents);
		activity.startActivity(intent); 
	}
}
