package com.minolor.learntosay.audio;

import com.minolor.learntosay.utils.DelayedPoster;

/**
 * Timer that notifies its listener after a fixed delay unless it is stopped first.
 */
public class IdleTimer implements Player {
    /**
     * Delay before the listener is notified.
     */
    private static final long TIMEOUT_MS = 5000L;

    Completable listener;
    boolean stopped = false;

    public IdleTimer(Completable listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        // Cancels the timer: the pending task sees stopped and skips the listener.
        stopped = true;
    }

    @Override
    public void release() {
        // No need to release resources for a timer
    }

    /**
     * Start the timer; the listener is notified after the timeout unless {@link #stop()} is called first.
     */
    public void startTimer() {
        // A task posted by an earlier start that is still pending is replaced by this one.
        stopped = false;
        DelayedPoster.getInstance().postDelayed(TIMEOUT_MS, new IdleTimerTask(this));
    }
}
