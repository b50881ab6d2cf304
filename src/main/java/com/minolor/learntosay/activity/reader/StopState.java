/*
 * Stopped state: restores the play icon, stops whichever player audioController points at, and
 * clears the playing flag.
 */
package com.minolor.learntosay.activity.reader;

class StopState implements PlaybackState {
    final AutoReaderActivity activity;

    StopState(AutoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply() {
        this.activity.showPlayButton();
        this.activity.audioController.stop();
        this.activity.playing = false;
    }
}
