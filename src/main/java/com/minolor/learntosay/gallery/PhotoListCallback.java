package com.minolor.learntosay.gallery;

import com.minolor.learntosay.model.entry.CardMedia;
import com.minolor.learntosay.photo.QueryCallback;

import java.util.ArrayList;

/**
 * Callback from a query to hand over a list of photos.
 */
class PhotoListCallback implements QueryCallback {

    final GalleryActivity activity;

    PhotoListCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesLoaded(ArrayList<CardMedia> entries) {
        // Null or empty results are ignored, so no adapter is created and the grid stays empty.
        if (entries != null && !entries.isEmpty()) {
            activity.showPhotos(entries);
        }
    }
}
