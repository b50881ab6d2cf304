/*
 * Rebuilds CardBox objects from a Parcel through CardBox's Parcel constructor, and makes CardBox
 * arrays for Parcelable unpacking. newArray returns an array of the given size that holds only
 * nulls.
 */
package com.minolor.learntosay.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class CardBoxCreator implements Parcelable.Creator {
    @Override
    public CardBox createFromParcel(Parcel source) {
        return createCardBox(source);
    }

    @Override
    public CardBox[] newArray(int size) {
        return newCardBoxArray(size);
    }

    public CardBox createCardBox(Parcel source) {
        return new CardBox(source);
    }

    public CardBox[] newCardBoxArray(int size) {
        return new CardBox[size];
    }
}
