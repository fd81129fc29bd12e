/*
 * Carries one category entry whose six attributes, including the count and id, are all kept as
 * strings, and moves it across Android component boundaries as a Parcelable. writeToParcel writes
 * the six strings in declaration order, and MyCatsCreator reads them back in the same order into a
 * new object.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCats implements Parcelable {
	/**
	 * These fields are package-private so MyCatsCreator can fill them directly; a null value
	 * survives the round trip because Parcel string writes and reads carry null.
	 */
	String cat_count;
	String cat_icon_url;
	String cat_name;
	String cat_id;
	String cat_group_age_scope;
	String cat_parent;

	public static final Parcelable.Creator<MyCats> CREATOR = new MyCatsCreator();

	public String getCat_count() {
		return cat_count;
	}

	public String getCat_group_age_scope() {
		return cat_group_age_scope;
	}

	public String getCat_icon_url() {
		return cat_icon_url;
	}

	public String getCat_id() {
		return cat_id;
	}

	public String getCat_name() {
		return cat_name;
	}

	public String getCat_parent() {
		return cat_parent;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setCat_count(String cat_count) {
		this.cat_count = cat_count;
	}

	public void setCat_group_age_scope(String cat_group_age_scope) {
		this.cat_group_age_scope = cat_group_age_scope;
	}

	public void setCat_icon_url(String cat_icon_url) {
		this.cat_icon_url = cat_icon_url;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCat_parent(String cat_parent) {
		this.cat_parent = cat_parent;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cat_count);
		dest.writeString(cat_icon_url);
		dest.writeString(cat_name);
		dest.writeString(cat_id);
		dest.writeString(cat_group_age_scope);
		dest.writeString(cat_parent);
	}
}
