/*
 * Receives the image list once an asynchronous ImageQuery load completes.
 */
package com.minolor.learntosay.photo;

import com.minolor.learntosay.model.entry.CardMedia;

import java.util.ArrayList;

public interface QueryCallback {
    void onImagesLoaded(ArrayList<CardMedia> images);
}
