/*
 * Rebuilds TagEntry objects from a Parcel through TagEntry's Parcel constructor, and makes
 * TagEntry arrays for Parcelable unpacking. newArray returns an array of the requested size that
 * holds only nulls.
 */
package com.minolor.learntosay.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class TagEntryCreator implements Parcelable.Creator {
    @Override
    public TagEntry createFromParcel(Parcel source) {
        return createTagEntry(source);
    }

    @Override
    public TagEntry[] newArray(int size) {
        return newTagEntryArray(size);
    }

    public TagEntry createTagEntry(Parcel source) {
        return new TagEntry(source);
    }

    public TagEntry[] newTagEntryArray(int size) {
        return new TagEntry[size];
    }
}
