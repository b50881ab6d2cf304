package com.minolor.learntosay.audio;

import com.minolor.learntosay.utils.DelayedCallback;

/**
 * Delayed callback that notifies the player's listener unless the player was stopped meanwhile.
 */
class ResumeTask implements DelayedCallback {
    final PlaybackCompletionListener completion;

    ResumeTask(PlaybackCompletionListener completion) {
        this.completion = completion;
    }

    @Override
    public void onDelayed() {
        // stopped is set by stop() and cleared by startPlayback, so the state at the time the
        // delay ends counts.
        if (!completion.player.stopped) {
            completion.player.listener.complete();
        }
    }
}
