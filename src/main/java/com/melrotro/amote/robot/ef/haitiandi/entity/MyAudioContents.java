/*
 * Holds one audio item and its chapter list and carries them between components as a Parcelable.
 * The item fields are name, author, icon, play URL, price, age range, file size, md5, id, and
 * chapter flags and counts. writeToParcel writes thirteen strings and then the chapters. CREATOR
 * starts from the implicit no-arg constructor and fills each field by reading in that same order.
 */
package com.melrotro.amote.robot.ef.haitiandi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyAudioContents implements Parcelable {
    /**
     * Flags, counts, price, ages and size are all strings. Nothing here parses them or checks that
     * chapter_count matches chapters.size().
     */
    String has_chapter;
    String chapter_count;
    String audio_price;
    String icon;
    String is_multichapter;
    String name;
    String md5;
    String age_from;
    String author;
    String age_to;
    String filesize;
    String play_url;
    /**
     * The element type must stay Parcelable, because the list is written with writeTypedList and
     * read back with MyChapters.CREATOR.
     */
    List<MyChapters> chapters;
    String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order differs from the declaration order; for example, age_to is written
        // before age_from. CREATOR reads in the same order, so a new field needs its write and its
        // read at the same position.
        parcel.writeString(audio_price);
        parcel.writeString(name);
        parcel.writeString(has_chapter);
        parcel.writeString(chapter_count);
        parcel.writeString(is_multichapter);
        parcel.writeString(md5);
        parcel.writeString(id);
        parcel.writeString(icon);
        parcel.writeString(play_url);
        parcel.writeString(author);
        parcel.writeString(age_to);
        parcel.writeString(age_from);
        parcel.writeString(filesize);
        parcel.writeTypedList(chapters);
    }

    public static final Parcelable.Creator<MyAudioContents> CREATOR = new Parcelable.Creator<MyAudioContents>() {
        @Override
        public MyAudioContents createFromParcel(Parcel in) {
            // The fields are package-private, so this nested creator assigns them directly instead
            // of through the setters.
            MyAudioContents p = new MyAudioContents();
            p.audio_price=in.readString();
            p.name=in.readString();
            p.has_chapter=in.readString();
            p.chapter_count=in.readString();
            p.is_multichapter=in.readString();
            p.md5=in.readString();
            p.id=in.readString();
            p.icon=in.readString();
            p.play_url=in.readString();
            p.author=in.readString();
            p.age_to=in.readString();
            p.age_from=in.readString();
            p.filesize=in.readString();
            // A chapter list written as null comes back as null, not as an empty list.
            p.chapters=in.createTypedArrayList(MyChapters.CREATOR);
            return p;
        }

        // Returns an array of i null slots, which the framework uses when reading arrays of this
        // type.
        @Override
        public MyAudioContents[] newArray(int i) {
            return new MyAudioContents[i];
        }
    };

    public String getHas_chapter() {
        return has_chapter;
    }

    public void setHas_chapter(String has_chapter) {
        this.has_chapter = has_chapter;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(String audio_price) {
        this.audio_price = audio_price;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIs_multichapter() {
        return is_multichapter;
    }

    public void setIs_multichapter(String is_multichapter) {
        this.is_multichapter = is_multichapter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getAge_from() {
        return age_from;
    }

    public void setAge_from(String age_from) {
        this.age_from = age_from;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAge_to() {
        return age_to;
    }

    public void setAge_to(String age_to) {
        this.age_to = age_to;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public List<MyChapters> getChapters() {
        return chapters;
    }

    public void setChapters(List<MyChapters> chapters) {
        this.chapters = chapters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
