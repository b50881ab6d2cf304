package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.Player;

/**
 * Maps the shared Player calls onto the manual AudioPlayer: stop() stops the clip and release()
 * releases the player.
 */
class ManualPlaybackAdapter implements Player {
    final ManualReaderActivity activity;

    ManualPlaybackAdapter(ManualReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stop() {
        this.activity.player.stop();
    }

    @Override
    public void release() {
        this.activity.player.release();
    }
}
