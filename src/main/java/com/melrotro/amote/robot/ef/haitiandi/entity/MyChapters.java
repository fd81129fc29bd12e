/*
 * Holds one chapter's name, play URL, free flag and md5 as strings and passes it between
 * components as a Parcelable, writing the four fields in a fixed order that MyChaptersCreator
 * reads back.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyChapters implements Parcelable {
	String name;
	String play_url;
	String free;
	String md5;

	public static final Parcelable.Creator<MyChapters> CREATOR = new MyChaptersCreator();

	public String getFree() {
		return free;
	}

	public String getMd5() {
		return md5;
	}

	public String getName() {
		return name;
	}

	public String getPlay_url() {
		return play_url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep these writes in step with MyChaptersCreator: readers pick values by position, not
		// by name.
		dest.writeString(name);
		dest.writeString(play_url);
		dest.writeString(free);
		dest.writeString(md5);
	}
}
