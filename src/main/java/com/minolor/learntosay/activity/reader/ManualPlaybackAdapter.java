package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.Player;

/**
 * Maps the shared Player calls onto the manual AudioPlayer: play() stops the clip and stop()
 * releases the player.
 */
class ManualPlaybackAdapter implements Player {
    final ManualReaderActivity activity;

    ManualPlaybackAdapter(ManualReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void play() {
        this.activity.player.stop();
    }

    @Override
    public void stop() {
        this.activity.player.release();
    }
}
