/*
 * Holds one PlayState and one StopState per reader and returns the state to switch to, which is
 * the opposite of the current playing flag.
 */
package com.minolor.learntosay.activity.reader;

class PlaybackStateSelector {
    final AutoReaderActivity activity;
    private PlayState playState;
    private StopState stopState;

    public PlaybackStateSelector(AutoReaderActivity activity) {
        this.activity = activity;
        this.playState = new PlayState(this.activity);
        this.stopState = new StopState(this.activity);
    }

    public PlaybackState selectState(boolean playing) {
        return playing ? this.stopState : this.playState;
    }
}
