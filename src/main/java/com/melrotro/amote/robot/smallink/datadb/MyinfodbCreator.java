/*
 * Rebuilds a Myinfodb from a Parcel by reading four strings in order into its first to fourth
 * value fields; newArray supplies typed arrays of the requested size.
 */
package com.melrotro.amote.robot.smallink.datadb;

import android.os.Parcel;
import android.os.Parcelable;

final class MyinfodbCreator implements Parcelable.Creator<Myinfodb> {
    public Myinfodb createFromParcel(Parcel source) {
        Myinfodb myinfodb = new Myinfodb();
        myinfodb.firstValue = source.readString();
        myinfodb.secondValue = source.readString();
        myinfodb.thirdValue = source.readString();
        myinfodb.fourthValue = source.readString();
        return myinfodb;
    }

    @Override
    public Myinfodb[] newArray(int size) {
        return new Myinfodb[size];
    }
}
