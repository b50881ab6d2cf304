/*
 * Receives the elapsed recording time in milliseconds from the session factory and shows it on the
 * dialog. When it reaches one hour, recording is discarded, which also clears the recording flag.
 * Save is then hidden and discard becomes a plain dismiss.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

import com.minolor.learntosay.R;
import com.minolor.learntosay.utils.MessageListener;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

class ElapsedTimeListener implements MessageListener {

    final RecordDialog dialog;

    ElapsedTimeListener(RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMessage(Object object) {
        // The message is parsed from its string form, so a non-numeric value throws
        // NumberFormatException.
        long elapsedTime = Long.valueOf(object.toString());

        // 3600000 ms is one hour. The mm pattern wraps past 59 minutes, so for example 3599000
        // still shows 59 minutes and 59 seconds.
        if (elapsedTime < 3600000) {
            SimpleDateFormat format = new SimpleDateFormat("mm分ss秒");
            // the value is a duration, so no local time-zone offset may be added
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            dialog.timeText.setText(format.format(elapsedTime));
        }
        else {
            dialog.saveButton.setVisibility(View.GONE);
            dialog.discardButton.setOnClickListener(new DismissClickListener(this));
            String timeout = dialog.activity.getResources().getString(R.string.warning_recorder_time_out);
            dialog.discardRecording();
            dialog.timeText.setText(timeout);
        }
    }
}
