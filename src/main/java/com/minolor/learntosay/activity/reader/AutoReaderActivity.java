/*
 * Base for reader screens that play cards one after another. Subclasses supply the controller that
 * selects and plays a card. The play button toggles between PlayState and StopState through
 * PlaybackStateSelector, keyed on the shared playing flag.
 */
package com.minolor.learntosay.activity.reader;

import android.os.Bundle;

import com.minolor.learntosay.R;
import com.minolor.learntosay.audio.CardSelectionListener;

public abstract class AutoReaderActivity extends BaseReaderActivity {
    CardSelectionListener controller;
    boolean playing = false;
    PlaybackStateSelector stateSelector;

    private void setupControls() {
        this.toolbar.setTitle(R.string.auto_reader);
        showPlayButton();
        this.playButton.setOnClickListener(new PlayToggleClickListener(this));
        // Hand swiping is blocked, so only playback moves the pager.
        this.pager.setOnTouchListener(new TouchBlocker(this));
        this.pager.addOnPageChangeListener(new ReaderPageChangeListener(this));
    }

    final void showPlayButton() {
        this.playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
    }

    abstract CardSelectionListener createController();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The controller exists before the selector and listeners that use it.
        this.controller = createController();
        this.stateSelector = new PlaybackStateSelector(this);
        setupControls();
    }
}
