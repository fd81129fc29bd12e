/*
 * Recreates MyCats from a Parcel, reading the six strings in the order MyCats.writeToParcel wrote
 * them and assigning each package-private field directly.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCatsCreator implements Parcelable.Creator<MyCats> {

	@Override
	public MyCats createFromParcel(Parcel source) {
		MyCats myCats = new MyCats();
		myCats.cat_count = source.readString();
		myCats.cat_icon_url = source.readString();
		myCats.cat_name = source.readString();
		myCats.cat_id = source.readString();
		myCats.cat_group_age_scope = source.readString();
		myCats.cat_parent = source.readString();
		return myCats;
	}

	@Override
	public MyCats[] newArray(int size) {
		// Elements start as null until the caller fills them.
		return new MyCats[size];
	}

}
