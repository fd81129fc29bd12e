/*
 * Parcelable container for a list of subclass entries and a list of video file entries. Both are
 * written as typed lists, subclass first. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order using each element type's CREATOR.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HTDdataObject implements Parcelable{
   /**
    * These fields are package-private, so code outside this package reaches them only through the
    * getters and setters.
    */
   List<HTDsubclassObject> subclass;
    List<HTDvideofileSet> fileSet;

    public HTDdataObject() {
    }

    HTDdataObject(Parcel in) {
        // Swapping these two reads without swapping the writes would decode each list with the
        // wrong CREATOR. A list written as null comes back as null.
        subclass = in.createTypedArrayList(HTDsubclassObject.CREATOR);
        fileSet = in.createTypedArrayList(HTDvideofileSet.CREATOR);
    }

    public static final Creator<HTDdataObject> CREATOR = new Creator<HTDdataObject>() {
        @Override
        public HTDdataObject createFromParcel(Parcel in) {
            return new HTDdataObject(in);
        }

        @Override
        public HTDdataObject[] newArray(int size) {
            return new HTDdataObject[size];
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

    public List<HTDsubclassObject> getSubclass() {
        return subclass;
    }

    public void setSubclass(List<HTDsubclassObject> subclass) {
        this.subclass = subclass;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(subclass);
        parcel.writeTypedList(fileSet);

    }
}
