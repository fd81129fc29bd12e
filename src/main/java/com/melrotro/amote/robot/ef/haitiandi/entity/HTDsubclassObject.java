/*
 * Parcelable form of one sub-class row in SubClassFragment's list. SubItemClickListener recognises
 * rows of this type and copies id and name into an HTDinfoJsonObject to open that subclass's video
 * list. The strings go into a Parcel as id, name, url, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order, so the two must change together.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sub-class entry of a class: its id (the classId that opens it), name and thumbnail url.
 */
public class HTDsubclassObject implements Parcelable {
    public String id;
    public String name;
    public String url;

    public HTDsubclassObject() {
    }

    HTDsubclassObject(Parcel in) {
        // Same order as writeToParcel.
        id = in.readString();
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<HTDsubclassObject> CREATOR = new Creator<HTDsubclassObject>() {
        @Override
        public HTDsubclassObject createFromParcel(Parcel in) {
            return new HTDsubclassObject(in);
        }

        @Override
        public HTDsubclassObject[] newArray(int size) {
            return new HTDsubclassObject[size];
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
