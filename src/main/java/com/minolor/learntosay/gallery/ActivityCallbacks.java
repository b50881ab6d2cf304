package com.minolor.learntosay.gallery;

import android.widget.ImageView;

/**
 * Callbacks from the photo preview dialog back to the {@code GalleryActivity}.
 */
class ActivityCallbacks implements SelectionCallbacks {

    final GalleryActivity activity;

    ActivityCallbacks(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Toggles the photo whose thumbnail opened the preview, as recorded by
        // ThumbnailClickListener.
        activity.adapter.toggleLastSelected();
    }

    @Override
    public void loadImage(String path, ImageView imageView) {
        // Uses the same loader as the grid thumbnails.
        activity.imageLoader.displayImage(path, imageView);
    }
}
