/*
 * Rebuilds MyChapters by reading name, play_url, free and md5 in the order
 * MyChapters.writeToParcel wrote them.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MyChaptersCreator implements Parcelable.Creator<MyChapters> {

	@Override
	public MyChapters createFromParcel(Parcel source) {
		MyChapters myChapters = new MyChapters();
		myChapters.name = source.readString();
		myChapters.play_url = source.readString();
		myChapters.free = source.readString();
		myChapters.md5 = source.readString();
		return myChapters;
	}

	@Override
	public MyChapters[] newArray(int size) {
		// Elements start as null; only the length is chosen here.
		return new MyChapters[size];
	}

}
