// Stand-in for the piano keyboard library (not served): a song as the keys (0 = A0 to 87) to play.
package com.gs.pianokeyboardlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Music implements Parcelable {
    public final String name;
    public final int[] keys;

    public Music(String name, int[] keys) {
        this.name = name;
        this.keys = keys;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeIntArray(keys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in.readString(), in.createIntArray());
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
