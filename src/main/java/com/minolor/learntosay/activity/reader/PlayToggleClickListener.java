/*
 * Toggles auto playback: a tap applies StopState while playing and PlayState otherwise, and each
 * state updates the playing flag.
 */
package com.minolor.learntosay.activity.reader;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener {
    final AutoReaderActivity activity;

    PlayToggleClickListener(AutoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stateSelector.selectState(this.activity.playing).apply();
    }
}
