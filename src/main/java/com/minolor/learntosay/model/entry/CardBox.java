package com.minolor.learntosay.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A box of cards. type "example" marks the bundled example box; a stored box keeps "date".
 */
public class CardBox implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CardBoxCreator();

    public String bookId;
    public String name;
    public String type = "date";

    public CardBox() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    CardBox(Parcel source) {
        bookId = source.readString();
        name = source.readString();
        type = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(name);
        dest.writeString(type);
    }
}
