/*
 * Recursive tree node that holds an info object and a list of child nodes of its own type.
 * writeToParcel writes info and then the children through writeTypedList. The Parcel constructor
 * reads them back in that order and reuses this class's CREATOR for every child.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HTDdata2JsonObject implements Parcelable {
    public HTDinfoJsonObject info;
    public List<HTDdata2JsonObject> subclass;

    public HTDdata2JsonObject() {
    }

    HTDdata2JsonObject(Parcel in) {
        // readParcelable needs HTDinfoJsonObject's class loader to rebuild the object that
        // writeParcelable stored.
        info = in.readParcelable(HTDinfoJsonObject.class.getClassLoader());
        // The recursion stops at nodes whose child list is empty or was written as null.
        subclass = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<HTDdata2JsonObject> CREATOR = new Creator<HTDdata2JsonObject>() {
        @Override
        public HTDdata2JsonObject createFromParcel(Parcel in) {
            return new HTDdata2JsonObject(in);
        }

        @Override
        public HTDdata2JsonObject[] newArray(int size) {
            return new HTDdata2JsonObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public HTDinfoJsonObject getInfo() {
        return info;
    }

    public void setInfo(HTDinfoJsonObject info) {
        this.info = info;
    }

    public List<HTDdata2JsonObject> getSubclass() {
        return subclass;
    }

    public void setSubclass(List<HTDdata2JsonObject> subclass) {
        this.subclass = subclass;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeParcelable(info, i);
        dest.writeTypedList(subclass);
    }
}
