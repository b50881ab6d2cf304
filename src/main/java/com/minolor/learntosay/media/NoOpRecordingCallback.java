package com.minolor.learntosay.media;

/**
 * Used by createPlainSession; the recording stays on disk after stop.
 */
public class NoOpRecordingCallback implements RecordingCallback{

    @Override
    public void onRecordingFinished(RecordingSession session) {
        /**
         *  no-op, let file stay where it was
        */
    }
}
