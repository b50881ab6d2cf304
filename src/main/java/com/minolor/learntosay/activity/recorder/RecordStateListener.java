package com.minolor.learntosay.activity.recorder;

import com.minolor.learntosay.audio.Player;

/**
 * Set as the activity's audioController. stop() stops the audio player and release() releases it.
 */
class RecordStateListener implements Player {

    final RecorderActivity activity;

    RecordStateListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        activity.player.stop();
    }

    @Override
    public void release() {
        activity.player.release();
    }
}
