/*
 * Saves the chosen statistical level for the target user to ContactStore. It returns the level to
 * the caller as the string extra "statistical" with result code 3, then closes the screen.
 */
package com.melrotro.amote.robot.control.smallink;

import android.content.Intent;
import android.view.View;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;

class StatisticalSaveListener implements View.OnClickListener
{
	final EditRobotStatisticalActivity activity;

	StatisticalSaveListener(EditRobotStatisticalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		ContactStore store = new ContactStore(activity);
		// The level is turned into a string, so level 1 is stored and returned as "1".
		store.updateStatistical(activity.targetUserId, "" + activity.statisticalLevel);
		Intent intent = new Intent();
		intent.putExtra("statistical", "" + activity.statisticalLevel);
		activity.setResult(3, intent);
		activity.finish();
	}
}
