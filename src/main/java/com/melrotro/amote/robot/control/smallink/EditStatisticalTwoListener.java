/*
 * Selects statistical level 2 in EditRobotStatisticalActivity. It sets the value that
 * StatisticalSaveListener later saves, then highlights option 2 to match.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class EditStatisticalTwoListener implements View.OnClickListener
{
	final EditRobotStatisticalActivity activity;

	EditStatisticalTwoListener(EditRobotStatisticalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.statisticalLevel = 2;
		activity.highlightOption(2);
	}
}
