package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.audio.Completable;
import com.minolor.learntosay.model.entry.Card;

// Moves on to the next card after playback; after the last card it returns to the first and stops.
public class PlaybackCompleteHandler implements Completable {
    final AutoReaderActivity activity;

    protected PlaybackCompleteHandler(AutoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        // A completion that arrives after playback was stopped is ignored.
        if (this.activity.playing) {
            int idx = this.activity.pager.getCurrentItem() + 1;
            // With 3 pages, finishing page 1 moves to page 2, and finishing page 2 wraps to page 0
            // and stops.
            if (idx < this.activity.pager.getAdapter().getCount()) {
                this.activity.pager.setCurrentItem(idx);
                this.activity.controller.select((Card) this.activity.cards.get(idx));
                // select must come before play(), which plays what select just stored.
                this.activity.controller.play();
                return;
            }
            this.activity.pager.setCurrentItem(0);
            // selectState(true) yields StopState, which restores the play icon and clears playing.
            this.activity.stateSelector.selectState(true).apply();
        }
    }
}
