/*
 * Parcelable wrapper around one list of HTDplaysetinfo entries. writeToParcel writes the list as a
 * typed list, and the Parcel constructor, reached through CREATOR, rebuilds it with
 * HTDplaysetinfo.CREATOR, so that element type must stay Parcelable.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HTDplaySet implements Parcelable {
    List<HTDplaysetinfo> playSet;

    public HTDplaySet() {
    }

    HTDplaySet(Parcel in) {
        // A list written as null is read back as null, not as an empty list.
        playSet = in.createTypedArrayList(HTDplaysetinfo.CREATOR);
    }

    public static final Creator<HTDplaySet> CREATOR = new Creator<HTDplaySet>() {
        @Override
        public HTDplaySet createFromParcel(Parcel in) {
            return new HTDplaySet(in);
        }

        @Override
        public HTDplaySet[] newArray(int size) {
            return new HTDplaySet[size];
        }
    };

    public List<HTDplaysetinfo> getPlaySet() {
        return playSet;
    }

    public void setPlaySet(List<HTDplaysetinfo> playSet) {
        this.playSet = playSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(playSet);

    }
}
