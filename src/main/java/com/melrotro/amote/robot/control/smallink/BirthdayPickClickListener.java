/*
 * Opens the date picker preset to the selected user's stored birthday. It splits the birthday on
 * slashes into year, month and day and keeps the parts on the activity.
 */
package com.melrotro.amote.robot.control.smallink;

import android.view.View;

class BirthdayPickClickListener implements View.OnClickListener {
	final EditRobotActivity activity;
	
	BirthdayPickClickListener(EditRobotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pendingRobotIp = activity.selectedUser.getBirthday();
		// Needs at least three numeric parts. For example, "2015/06/09" gives 2015, 5 and 9. A
		// shorter or non-numeric value throws here.
		String [] birthdaynow = activity.pendingRobotIp.split("/");

		// the date picker expects a zero-based month
		activity.dateYear = Integer.valueOf(birthdaynow[0]);
		activity.dateMonth = Integer.valueOf(birthdaynow[1]) - 1;
		activity.dateDay = Integer.valueOf(birthdaynow[2]);
		activity.showDatePicker(activity.dateYear, activity.dateMonth, activity.dateDay);
	}
	
}
