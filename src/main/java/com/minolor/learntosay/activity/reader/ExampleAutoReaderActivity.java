/*
 * Auto reader using ExampleReaderController, which plays each card's audioPath from the app's
 * assets rather than from files.
 */
package com.minolor.learntosay.activity.reader;

import android.os.Bundle;

import com.minolor.learntosay.audio.CardSelectionListener;

public class ExampleAutoReaderActivity extends AutoReaderActivity {
    @Override
    CardSelectionListener createController() {
        return new ExampleReaderController(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
