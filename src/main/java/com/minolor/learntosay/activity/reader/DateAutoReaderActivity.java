/*
 * Auto reader whose DateReaderController plays each card's audio file or, for cards typed
 * "NO_AUDIO", a silent timer.
 */
package com.minolor.learntosay.activity.reader;

import android.os.Bundle;

import com.minolor.learntosay.audio.CardSelectionListener;

public class DateAutoReaderActivity extends AutoReaderActivity {
    @Override
    CardSelectionListener createController() {
        return new DateReaderController(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
