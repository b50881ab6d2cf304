/*
 * Play button handler that asks the recorder activity to play the card's recorded audio.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

    final RecorderActivity activity;

    PlayClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playRecording();
    }
}
