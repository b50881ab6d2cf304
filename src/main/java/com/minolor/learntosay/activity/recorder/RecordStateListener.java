package com.minolor.learntosay.activity.recorder;

import com.minolor.learntosay.audio.Player;

/**
 * Set as the activity's audioController. play() stops the audio player and stop() releases it.
 */
class RecordStateListener implements Player {

    final RecorderActivity activity;

    RecordStateListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void play() {
        activity.player.stop();
    }

    @Override
    public void stop() {
        activity.player.release();
    }
}
