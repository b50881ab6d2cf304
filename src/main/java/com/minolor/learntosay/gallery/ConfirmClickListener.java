/*
 * On a click of the confirm button, reports the confirmation to the dialog's callback and then
 * closes the dialog.
 */
package com.minolor.learntosay.gallery;

import android.view.View;

/**
 * Handle clicks on the confirm button.
 */
class ConfirmClickListener implements View.OnClickListener {
    final PhotoDialogFragment dialog;

    ConfirmClickListener(PhotoDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onConfirm();
        dialog.dismiss();
    }
}
