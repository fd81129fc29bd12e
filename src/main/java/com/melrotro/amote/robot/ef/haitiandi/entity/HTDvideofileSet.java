/*
 * Describes one video file as fourteen string fields plus a tag list, each with a getter and
 * setter. It travels as a Parcelable. writeToParcel writes the fourteen strings in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in exactly that order. The
 * tag list is left out of the parcel.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HTDvideofileSet implements Parcelable {
    public String fileId;
    public String fileName;
    /**
     * Size, duration and the two times are stored as text exactly as received; nothing here parses
     * them or checks their format.
     */
    public String size;
    public String duration;
    public String status;
    public String vid;
    public String createTime;
    public String updateTime;
    public String classId;
    public String className;
    public String classPath;
    /**
     * This field is declared before imageUrl but is parcelled last, after description. Only the
     * parcel order has to match between the constructor and writeToParcel.
     */
    public String cdnStatus;
    public String imageUrl;
    public String description;
    /**
     * This list is not parcelled, so an instance rebuilt from a Parcel has null tags even if the
     * sender had some.
     */
    public List<HTDtags> tags;

    public HTDvideofileSet() {
    }

    /**
     * readString returns null for a string that was written as null, so unset fields stay null
     * after the round trip.
     */
    HTDvideofileSet(Parcel in) {
        fileId = in.readString();
        fileName = in.readString();
        size = in.readString();
        duration = in.readString();
        status = in.readString();
        vid = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        classId = in.readString();
        className = in.readString();
        classPath = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        cdnStatus = in.readString();

    }

    public static final Creator<HTDvideofileSet> CREATOR = new Creator<HTDvideofileSet>() {
        @Override
        public HTDvideofileSet createFromParcel(Parcel in) {
            return new HTDvideofileSet(in);
        }

        @Override
        public HTDvideofileSet[] newArray(int size) {
            return new HTDvideofileSet[size];
        }
    };

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String id) {
        classId = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }

    public String getCdnStatus() {
        return cdnStatus;
    }

    public void setCdnStatus(String cdnStatus) {
        this.cdnStatus = cdnStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public List<HTDtags> getTags() {
        return tags;
    }

    public void setTags(List<HTDtags> tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To add a field, put its write and its matching constructor read at the same position.
     * Inserting it anywhere else shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(fileName);
        dest.writeString(size);
        dest.writeString(duration);
        dest.writeString(status);
        dest.writeString(vid);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(classPath);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(cdnStatus);


    }
}
