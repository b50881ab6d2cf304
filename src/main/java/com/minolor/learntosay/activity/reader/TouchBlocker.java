package com.minolor.learntosay.activity.reader;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the pages can't be swiped by hand in auto mode.
class TouchBlocker implements View.OnTouchListener {
    final AutoReaderActivity activity;

    TouchBlocker(AutoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event handled, so the pager never receives it.
        return true;
    }
}
