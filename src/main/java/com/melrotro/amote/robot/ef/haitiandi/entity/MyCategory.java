/*
 * Holds one category record, an id, a kind, a name and three cover image URLs, and sends it
 * between Android components as a Parcelable. Gson's SerializedName maps the snake_case JSON keys
 * onto these fields. writeToParcel flattens the fields in a fixed order that MyCategoryCreator,
 * reached through CREATOR, reads back.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyCategory implements Parcelable {
	long id;
	String kind;
	@SerializedName("category_name")
	String categoryName;
	@SerializedName("cover_url_large")
	String coverUrlLarge;
	@SerializedName("cover_url_middle")
	String coverUrlMiddle;
	@SerializedName("cover_url_small")
	String coverUrlSmall;
	/**
	 * Android looks up this exact public static name when rebuilding instances from a Parcel.
	 */
	public static final Parcelable.Creator<MyCategory> CREATOR = new MyCategoryCreator();

	public String getCategoryName() {
		return categoryName;
	}

	public String getCoverUrlLarge() {
		return coverUrlLarge;
	}

	public String getCoverUrlMiddle() {
		return coverUrlMiddle;
	}

	public String getCoverUrlSmall() {
		return coverUrlSmall;
	}

	public long getId() {
		return id;
	}

	public String getKind() {
		return kind;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCoverUrlLarge(String coverUrlLarge) {
		this.coverUrlLarge = coverUrlLarge;
	}

	public void setCoverUrlMiddle(String coverUrlMiddle) {
		this.coverUrlMiddle = coverUrlMiddle;
	}

	public void setCoverUrlSmall(String coverUrlSmall) {
		this.coverUrlSmall = coverUrlSmall;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is shared with MyCategoryCreator; changing one side shifts every later value
		// into the wrong field.
		dest.writeLong(id);
		dest.writeString(kind);
		dest.writeString(categoryName);
		dest.writeString(coverUrlLarge);
		dest.writeString(coverUrlMiddle);
		dest.writeString(coverUrlSmall);

	}
}
