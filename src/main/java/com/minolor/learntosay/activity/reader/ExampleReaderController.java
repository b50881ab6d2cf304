/*
 * Auto-reader controller that plays every card from the app's assets through one AssetPlayer,
 * whose completion callback advances the reader.
 */
package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.AssetPlayer;
import com.minolor.learntosay.audio.CardSelectionListener;
import com.minolor.learntosay.model.entry.Card;

import java.io.IOException;

class ExampleReaderController implements CardSelectionListener {
    final ExampleAutoReaderActivity activity;
    private Card card;
    private AssetPlayer assetPlayback;

    public ExampleReaderController(ExampleAutoReaderActivity activity) {
        this.activity = activity;
        this.assetPlayback = new AssetPlayer(new PlaybackCompleteHandler(this.activity));
    }

    @Override
    public void play() {
        try {
            // Plays the card stored by select, so select must run first; a failed open only logs
            // the trace.
            this.assetPlayback.playAsset(this.activity.getAssets().openFd(this.card.audioPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void select(Card card) {
        this.card = card;
        // Shares the one player so StopState can stop it.
        this.activity.audioController = this.assetPlayback;
    }
}
