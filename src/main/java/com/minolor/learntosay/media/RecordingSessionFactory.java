/*
 * Builds one RecordingSession in its constructor. Both create methods set a callback on that same
 * session and return it, so the last call decides whether the file is kept or deleted.
 */
package com.minolor.learntosay.media;

import com.minolor.learntosay.utils.MessageListener;

import java.io.File;

public class RecordingSessionFactory {
    private RecordingSession session;

    public RecordingSessionFactory(File file, MessageListener samplerListener, MessageListener timerListener) {
        this.session = new RecordingSession(file, samplerListener, timerListener);
    }

    public RecordingSession createPlainSession() {
        session.setCallback(new NoOpRecordingCallback());
        return session;
    }

    public RecordingSession createCleanupSession() {
        session.setCallback(new RecordingCleanupCallback());
        return session;
    }

}
