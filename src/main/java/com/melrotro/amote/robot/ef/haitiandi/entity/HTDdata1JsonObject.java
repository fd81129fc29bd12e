/*
 * Top-level Parcelable wrapper that pairs a description string with a list of HTDdata2JsonObject
 * nodes, so the whole tree can pass through a Parcel. CREATOR hands the Parcel to the
 * package-private constructor, which must read fields in the order writeToParcel writes them.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HTDdata1JsonObject implements Parcelable{
    public String codeDesc;
    public List<HTDdata2JsonObject> data;

    public HTDdata1JsonObject() {
    }

    HTDdata1JsonObject(Parcel in) {
        codeDesc = in.readString();
        // The read order matches the writes, codeDesc first and then the typed list. If the list
        // was written as null it comes back as null, not as an empty list.
        data = in.createTypedArrayList(HTDdata2JsonObject.CREATOR);
    }


    public static final Parcelable.Creator<HTDdata1JsonObject> CREATOR = new Parcelable.Creator<HTDdata1JsonObject>() {
        @Override
        public HTDdata1JsonObject createFromParcel(Parcel in) {
            return new HTDdata1JsonObject(in);
        }

        @Override
        public HTDdata1JsonObject[] newArray(int size) {
            return new HTDdata1JsonObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<HTDdata2JsonObject> getData() {
        return data;
    }

    public void setData(List<HTDdata2JsonObject> data) {
        this.data = data;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codeDesc);
        dest.writeTypedList(data);

    }
}
