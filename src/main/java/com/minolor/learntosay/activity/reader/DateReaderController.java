/*
 * Chooses how to play each card by its type: "DATE" cards use file playback and "NO_AUDIO" cards a
 * silent timer, so the auto reader still advances past cards without sound.
 */
package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.CardSelectionListener;
import com.minolor.learntosay.model.entry.Card;

import java.util.HashMap;
import java.util.Map;

class DateReaderController implements CardSelectionListener {
    final DateAutoReaderActivity activity;
    private Card card;
    private PlaybackStrategy strategy;
    private Map strategies;

    public DateReaderController(DateAutoReaderActivity activity) {
        this.activity = activity;
        this.strategies = new HashMap();
        this.strategies.put("DATE", new DateFilePlaybackStrategy(this.activity));
        this.strategies.put("NO_AUDIO", new DateSilentPlaybackStrategy(this.activity));
    }

    @Override
    public void play() {
        this.strategy.playCard(this.card);
    }

    @Override
    public void select(Card card) {
        // Card types must be one of the two keys registered above.
        this.strategy = (PlaybackStrategy) this.strategies.get(card.getType());
        this.card = card;
        // Publishing the strategy's player lets StopState stop whichever one is active.
        this.activity.audioController = this.strategy.getPlayback();
    }
}
