/*
 * Holds one card and carries it between components as a Parcel. writeToParcel and the Parcel
 * constructor must list the seven fields in the same order (id, bookId, sort, audioPath,
 * imagePath, sourceType, date). Otherwise every later field is read into the wrong slot. The
 * no-argument constructor leaves every field null or 0 for the caller to fill.
 */
package com.minolor.learntosay.model.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of a box: its image, its audio (null when none was recorded) and its place in the box.
 */
public class Card implements Parcelable {
    public String id;
    public String bookId;
    public int sort;
    public String audioPath;
    private String imagePath;
    private String sourceType;
    private String date;

    /**
     * Android finds this field by its name when it rebuilds a Card from a Parcel. It delegates to
     * the package constructor, which reads the fields in order.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public Card() {
    }

    /**
     * If a field is added, it must be read here at the same position where writeToParcel writes
     * it.
     */
    Card(Parcel source) {
        id = source.readString();
        bookId = source.readString();
        sort = source.readInt();
        audioPath = source.readString();
        imagePath = source.readString();
        sourceType = source.readString();
        date = source.readString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Keeps the uri's text, e.g. file:///.../DCIM/1400000000000.jpg.
     */
    public void setImageUri(Uri uri) {
        this.imagePath = uri.toString();
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * "NO_AUDIO" for a card without audio, otherwise the value given to setDate.
     */
    public String getType() {
        // The result depends on the audio alone: a card whose audio path is set but whose date was
        // never set gives null, not "NO_AUDIO".
        return audioPath == null ? "NO_AUDIO" : date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bookId);
        dest.writeInt(sort);
        dest.writeString(audioPath);
        dest.writeString(imagePath);
        dest.writeString(sourceType);
        dest.writeString(date);
    }
}
