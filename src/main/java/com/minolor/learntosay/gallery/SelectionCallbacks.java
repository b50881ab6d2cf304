package com.minolor.learntosay.gallery;

import android.widget.ImageView;

/**
 * Interface to handle the callbacks from the photo preview dialog.
 */
public interface SelectionCallbacks {
    /**
     * Confirm the photo selection.
     */
    void onConfirm();

    /**
     * Load bitmap of card media.
     */
    void loadImage(String path, ImageView imageView);
}
