/*
 * Save button handler: it keeps the recording on the card, then closes the dialog, so onStop finds
 * nothing left to discard.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final RecordDialog dialog;

    SaveClickListener(RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.saveRecording();
        dialog.dialog.dismiss();
    }
}
