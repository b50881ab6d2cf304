package com.minolor.learntosay.audio;

/**
 * Completion callback when an internal operation completes.
 */
public interface Completable {
    /**
     * Called by ResumeTask and IdleTimerTask when a delay ends without being cancelled.
     */
    void complete();
}
