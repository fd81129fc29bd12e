/*
 * Rebuilds an Ibaodb from a Parcel by reading eight strings in sequence into its value fields,
 * then a typed list of Eventdb items through that type's CREATOR.
 */
package com.melrotro.amote.robot.smallink.datadb;

import android.os.Parcel;
import android.os.Parcelable;

final class IbaodbCreator implements Parcelable.Creator<Ibaodb> {
    public Ibaodb createFromParcel(Parcel source) {
        Ibaodb ibaodb = new Ibaodb();
        ibaodb.firstValue = source.readString();
        ibaodb.secondValue = source.readString();
        ibaodb.thirdValue = source.readString();
        ibaodb.fourthValue = source.readString();
        ibaodb.fifthValue = source.readString();
        ibaodb.sixthValue = source.readString();
        ibaodb.seventhValue = source.readString();
        ibaodb.eighthValue = source.readString();
        // The list is read last, after the eight strings, because Parcel reads are positional and
        // any change in order would shift every value.
        ibaodb.events = source.createTypedArrayList(Eventdb.CREATOR);
        return ibaodb;
    }

    @Override
    public Ibaodb[] newArray(int size) {
        return new Ibaodb[size];
    }
}
