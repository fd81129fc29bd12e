/*
 * Plain holder for four package-private strings (tvID, from_type, from_sub_type and albumid)
 * reached through getters and setters. It is not Parcelable and does no checking, so any field may
 * be null.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

public class IQYjson {
    String tvID;
    String from_type;
    String from_sub_type;
    String albumid;

    public String getTvID() {
        return tvID;
    }

    public void setTvID(String tvID) {
        this.tvID = tvID;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public String getFrom_sub_type() {
        return from_sub_type;
    }

    public void setFrom_sub_type(String from_sub_type) {
        this.from_sub_type = from_sub_type;
    }

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }
}
