/*
 * Parcelable page of video results: a total count kept as a string plus a list of HTDvideofileSet
 * entries. writeToParcel writes the count and then the list, and the Parcel constructor reads them
 * back in that order, so the two methods must change together.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HTDvideoDataJsonObject implements Parcelable{
    /**
     * The count is kept as text. Callers that need a number must parse it, and nothing here makes
     * it equal fileSet.size().
     */
    public String totalCount;
    public List<HTDvideofileSet> fileSet;

    public HTDvideoDataJsonObject() {
    }

    HTDvideoDataJsonObject(Parcel in) {
        totalCount = in.readString();
        fileSet = in.createTypedArrayList(HTDvideofileSet.CREATOR);
    }

    public static final Creator<HTDvideoDataJsonObject> CREATOR = new Creator<HTDvideoDataJsonObject>() {
        @Override
        public HTDvideoDataJsonObject createFromParcel(Parcel in) {
            return new HTDvideoDataJsonObject(in);
        }

        @Override
        public HTDvideoDataJsonObject[] newArray(int size) {
            return new HTDvideoDataJsonObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<HTDvideofileSet> getFileSet() {
        return fileSet;
    }

    public void setFileSet(List<HTDvideofileSet> fileSet) {
        this.fileSet = fileSet;
    }
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(totalCount);
        parcel.writeTypedList(fileSet);

    }
}
