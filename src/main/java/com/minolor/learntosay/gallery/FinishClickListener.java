package com.minolor.learntosay.gallery;

import android.view.View;

/**
 * Finish listener for when the user is done selecting photos.
 */
class FinishClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    FinishClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes without setting a result, so the caller gets any result set earlier, by default
        // cancelled.
        activity.finish();
    }
}
