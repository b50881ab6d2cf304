package com.minolor.learntosay.activity.reader;

import com.minolor.learntosay.R;
import com.minolor.learntosay.model.entry.Card;

/**
 * Starts auto playback from the page currently shown.
 */
class PlayState implements PlaybackState {
    final AutoReaderActivity activity;

    PlayState(AutoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply() {
        this.activity.playButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.stop_button));
        // select picks the player and card that play() then plays. The list is never empty here,
        // because the button is hidden for empty boxes.
        this.activity.controller.select((Card) this.activity.cards.get(this.activity.pager.getCurrentItem()));
        this.activity.controller.play();
        this.activity.playing = true;
    }
}
