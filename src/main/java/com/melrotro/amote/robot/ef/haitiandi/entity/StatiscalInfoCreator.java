/*
 * Rebuilds StatiscalInfo from a Parcel, reading categoryName then playTime to match the write
 * order in StatiscalInfo.writeToParcel.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class StatiscalInfoCreator implements Parcelable.Creator<StatiscalInfo> {

	@Override
	public StatiscalInfo createFromParcel(Parcel source) {
		StatiscalInfo statiscalInfo = new StatiscalInfo();
		statiscalInfo.categoryName = source.readString();
		statiscalInfo.playTime = source.readString();
		return statiscalInfo;
	}

	@Override
	public StatiscalInfo[] newArray(int size) {
		return new StatiscalInfo[size];
	}

}
