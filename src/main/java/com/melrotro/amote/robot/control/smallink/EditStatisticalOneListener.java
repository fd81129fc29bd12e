/*
 * Selects statistical level 1 in EditRobotStatisticalActivity. It sets the value that
 * StatisticalSaveListener later saves, then highlights option 1 to match.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class EditStatisticalOneListener implements View.OnClickListener
{
	final EditRobotStatisticalActivity activity;

	EditStatisticalOneListener(EditRobotStatisticalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.statisticalLevel = 1;
		activity.highlightOption(1);
	}
}
