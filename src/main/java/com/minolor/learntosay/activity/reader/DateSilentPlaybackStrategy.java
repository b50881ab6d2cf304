/*
 * Playback for cards without audio: instead of playing sound it starts an IdleTimer whose
 * completion goes to PlaybackCompleteHandler, so the auto reader still moves on once the timer
 * completes.
 */
package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.IdleTimer;
import com.minolor.learntosay.audio.Player;
import com.minolor.learntosay.model.entry.Card;

class DateSilentPlaybackStrategy implements PlaybackStrategy {
    final DateAutoReaderActivity activity;
    private IdleTimer silentPlayback;

    public DateSilentPlaybackStrategy(DateAutoReaderActivity activity) {
        this.activity = activity;
        this.silentPlayback = new IdleTimer(new PlaybackCompleteHandler(this.activity));
    }

    @Override
    public Player getPlayback() {
        return this.silentPlayback;
    }

    @Override
    public void playCard(Card card) {
        this.silentPlayback.startTimer();
    }
}
