package com.minolor.learntosay.audio;

import com.minolor.learntosay.utils.DelayedCallback;

/**
 * Delayed callback of an {@code IdleTimer}.
 */
class IdleTimerTask implements DelayedCallback {
    final IdleTimer timer;

    IdleTimerTask(IdleTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onDelayed() {
        // If the timer was stopped early, don't notify the listener
        if (!timer.stopped) {
            // Runs TIMEOUT_MS after startTimer, only if nothing set stopped since then.
            timer.listener.complete();
        }

    }
}
