/*
 * Pairs a play time string with a category name and passes them between components as a
 * Parcelable, with StatiscalInfoCreator reading them back.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StatiscalInfo implements Parcelable {
	String playTime;
	String categoryName;
	public static final Parcelable.Creator<StatiscalInfo> CREATOR = new StatiscalInfoCreator();

	public String getCategoryName() {
		return categoryName;
	}

	public String getPlayTime() {
		return playTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// categoryName is written before playTime, opposite to declaration order; the creator
		// reads in this same order.
		dest.writeString(categoryName);
		dest.writeString(playTime);
	}
}
