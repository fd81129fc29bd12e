/*
 * Handles the date chosen in the picker. It formats the date as year/month/day, derives an age
 * from it, saves both the age and the birthday for the target user through ContactStore, and shows
 * the date in the birthday view.
 */
package com.melrotro.amote.robot.control.smallink;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.melrotro.amote.robot.smallink.datadb.ContactStore;
import com.melrotro.amote.robot.ef.smallink.util.AgeUtil;
import com.melrotro.amote.robot.ef.smallink.util.Logger;

class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {
	final EditRobotActivity activity;
	 
	BirthdaySetListener(EditRobotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Logger.info("你选择了"+year+"年"+(monthOfYear+1)+"月"+dayOfMonth+"日");
		
		activity.dateYear = year;
		// The picker gives a zero-based month, so 1 is added back; June arrives as 5 and is stored
		// as 6.
		activity.dateMonth = monthOfYear + 1;
		activity.dateDay = dayOfMonth;
		
		// Month and day are zero-padded to two digits, so 2015, 6, 9 becomes "2015/06/09". This is
		// the same slash form that BirthdayPickClickListener parses.
		String req = String.format("%d/%02d/%02d", activity.dateYear, activity.dateMonth, activity.dateDay).toString();
		activity.pendingRobotIp = req;
		if(!TextUtils.isEmpty(activity.pendingRobotIp)) {
			Logger.info("birthdaytxt=" + activity.pendingRobotIp);
			int yearValue = AgeUtil.getAge(activity.dateYear, activity.dateMonth, activity.dateDay);
			ContactStore pre = new ContactStore(activity);
			pre.saveAge(activity.targetUserId, ""+yearValue);
			pre.saveBirthday(activity.targetUserId, activity.pendingRobotIp);
			activity.birthdayView.setText( activity.pendingRobotIp );
		}
	}
}
