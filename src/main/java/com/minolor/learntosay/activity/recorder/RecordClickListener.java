/*
 * Record button handler that opens a new recording dialog. Recording begins when that dialog
 * starts.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

class RecordClickListener implements View.OnClickListener {

    final RecorderActivity activity;

    RecordClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showRecordDialog();
    }

}
