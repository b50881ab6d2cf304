/*
 * Playback strategy for cards with a recorded file. It plays the card's audioPath on a FilePlayer
 * whose completion is routed to PlaybackCompleteHandler, which advances the auto reader to the
 * next card.
 */
package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.FilePlayer;
import com.minolor.learntosay.audio.Player;
import com.minolor.learntosay.model.entry.Card;

class DateFilePlaybackStrategy implements PlaybackStrategy {
    final DateAutoReaderActivity activity;
    private FilePlayer filePlayback;

    public DateFilePlaybackStrategy(DateAutoReaderActivity activity) {
        this.activity = activity;
        this.filePlayback = new FilePlayer(new PlaybackCompleteHandler(this.activity));
    }

    @Override
    public Player getPlayback() {
        return this.filePlayback;
    }

    @Override
    public void playCard(Card card) {
        this.filePlayback.playFile(card.audioPath);
    }
}
