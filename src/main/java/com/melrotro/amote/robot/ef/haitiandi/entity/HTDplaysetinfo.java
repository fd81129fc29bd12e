/*
 * Parcelable wrapper for one play url, so that an entry of a playSet can go into an Intent or
 * Bundle. writeToParcel and the Parcel constructor move the single string, and a null url stays
 * null.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of "playSet": the play url of a video.
 */
public class HTDplaysetinfo implements Parcelable {
    public String url;

    public HTDplaysetinfo() {
    }

    HTDplaysetinfo(Parcel in) {
        url = in.readString();
    }

    public static final Creator<HTDplaysetinfo> CREATOR = new Creator<HTDplaysetinfo>() {
        @Override
        public HTDplaysetinfo createFromParcel(Parcel in) {
            return new HTDplaysetinfo(in);
        }

        @Override
        public HTDplaysetinfo[] newArray(int size) {
            return new HTDplaysetinfo[size];
        }
    };

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
