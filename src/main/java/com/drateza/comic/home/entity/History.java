/*
 * Holds one saved-picture record and carries it between screens as a Parcelable. The Parcel
 * constructor reads id, path and time in the same order that writeToParcel writes them. CREATOR
 * rebuilds records from that layout, so the reading and writing code must change together.
 */
package com.drateza.comic.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved picture: the file's path and the time it was saved. Stored by HistoryDao.
 */
public class History implements Parcelable {

    private Long id;
    private String path;
    private String time;

    /**
     * New records pass a null id.
     */
    public History(Long id, String path, String time) {
        this.id = id;
        this.path = path;
        this.time = time;
    }

    public History() {
    }

    protected History(Parcel in) {
        // readValue is used for the id so that a null id survives the round trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        path = in.readString();
        time = in.readString();
    }

    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(Parcel in) {
            return new History(in);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(path);
        dest.writeString(time);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
