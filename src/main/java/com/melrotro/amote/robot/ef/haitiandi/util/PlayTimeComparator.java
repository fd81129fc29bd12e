/*
 * Orders statistics entries by play time, largest first.
 */
package com.melrotro.amote.robot.ef.haitiandi.util;

import com.melrotro.amote.robot.ef.haitiandi.entity.StatiscalInfo;

import java.util.Comparator;

public class PlayTimeComparator implements Comparator{

	@Override
	public int compare(Object arg0, Object arg1) {
		// Comparing playTime1 to playTime0 reverses natural order: play times 30 and 50 sort as
		// 50, then 30.
		StatiscalInfo info0 = (StatiscalInfo)arg0;
		StatiscalInfo info1 = (StatiscalInfo)arg1;
		Integer playTime0 = Integer.valueOf(info0.getPlayTime());
		Integer playTime1 = Integer.valueOf(info1.getPlayTime());
		return playTime1.compareTo(playTime0);
	}

}
