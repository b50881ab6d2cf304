/*
 * Handles the toolbar's navigation button: PhotoActivity sends its result first, then finishes, so
 * the result is set before it closes.
 */
package com.minolor.learntosay.activity;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    private PhotoActivity activity;

    NavigationClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendResult();
        activity.finish();
    }
}
