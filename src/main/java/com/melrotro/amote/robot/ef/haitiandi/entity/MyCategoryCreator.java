/*
 * Rebuilds MyCategory objects from a Parcel by reading a long and five strings in the order
 * MyCategory.writeToParcel wrote them, and allocates typed arrays for Parcel array reads.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCategoryCreator implements Parcelable.Creator<MyCategory> {

	@Override
	public MyCategory createFromParcel(Parcel source) {
		MyCategory myCategory = new MyCategory();
		myCategory.id = source.readLong();
		myCategory.kind = source.readString();
		myCategory.categoryName = source.readString();
		myCategory.coverUrlLarge = source.readString();
		myCategory.coverUrlMiddle = source.readString();
		myCategory.coverUrlSmall = source.readString();
		return myCategory;
	}

	@Override
	public MyCategory[] newArray(int size) {
		return new MyCategory[size];
	}

}
