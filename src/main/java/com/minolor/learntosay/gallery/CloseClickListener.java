/*
 * Closes the preview dialog when its close button is clicked, without calling the selection
 * callback.
 */
package com.minolor.learntosay.gallery;

import android.view.View;

/**
 * Handle clicks on the close button.
 */
class CloseClickListener implements View.OnClickListener {
    final PhotoDialogFragment dialog;

    CloseClickListener(PhotoDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
