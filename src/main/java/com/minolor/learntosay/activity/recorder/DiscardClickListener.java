/*
 * Discard button handler for the recording dialog: it throws the recording away, then closes the
 * dialog.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

class DiscardClickListener implements View.OnClickListener {

    final RecordDialog dialog;

    DiscardClickListener(RecordDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.discardRecording();
        dialog.dialog.dismiss();
    }
}
