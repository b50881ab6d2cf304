/*
 * Deletes the session's output file when recording finishes, so the recording is discarded.
 */
package com.minolor.learntosay.media;

import com.minolor.learntosay.utils.FileUtils;

public class RecordingCleanupCallback implements RecordingCallback {
    @Override
    public void onRecordingFinished(final RecordingSession session) {
        FileUtils.deleteFile(session.outputFile);
    }
}
