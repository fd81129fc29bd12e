/*
 * Carries one class entry between screens as a Parcelable. The three public strings go into a
 * Parcel in the order id, name, url, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that same order. SubItemClickListener fills only id and
 * name, copied from a subclass row, before opening HTDvideoListActivity.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "info" of one class entry: class id, name and icon url.
 */
public class HTDinfoJsonObject implements Parcelable {
    public String id;
    public String name;
    public String url;

    public HTDinfoJsonObject() {
    }

    HTDinfoJsonObject(Parcel in) {
        // Same order as writeToParcel.
        id = in.readString();
        name = in.readString();
        url = in.readString();
    }

    /**
     * Android finds this static field by its name when it unmarshals the class, so it must stay
     * public, static and final.
     */
    public static final Creator<HTDinfoJsonObject> CREATOR = new Creator<HTDinfoJsonObject>() {
        @Override
        public HTDinfoJsonObject createFromParcel(Parcel in) {
            return new HTDinfoJsonObject(in);
        }

        @Override
        public HTDinfoJsonObject[] newArray(int size) {
            return new HTDinfoJsonObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
    }
}
