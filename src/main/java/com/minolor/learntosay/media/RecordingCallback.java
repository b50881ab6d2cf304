/*
 * Callback that RecordingSession.stop invokes after posting the stop message.
 */
package com.minolor.learntosay.media;

public interface RecordingCallback {
    void onRecordingFinished(final RecordingSession session);

}
