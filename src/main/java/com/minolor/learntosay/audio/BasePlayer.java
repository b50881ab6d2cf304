package com.minolor.learntosay.audio;

import com.minolor.learntosay.media.AudioPlayer;

/**
 * Base for players that start playback on a background thread and notify a listener after playback has finished.
 */
public abstract class BasePlayer implements Player {
    protected AudioPlayer controller;
    protected boolean stopped = false;

    Completable listener;

    public BasePlayer() {
        // Each player owns one controller whose completion callback refers back to this player.
        controller = new AudioPlayer(new PlaybackCompletionListener(this));
    }

    /**
     * Stop the {@code AudioPlayer} once and mark this player as stopped.
     */
    @Override
    public void stop() {
        if (!stopped) {
            controller.stop();
            // Setting stopped makes any pending delayed completion skip the listener.
            stopped = true;
        }
    }

    /**
     * Set a listener to completion callbacks.
     */
    public void setListener(Completable listener) {
        this.listener = listener;
    }

    /**
     * Release {@code AudioPlayer} resources.
     */
    @Override
    public void release() {
        controller.release();
    }

    /**
     * Return the task that starts playback.
     */
    abstract Runnable createTask();

    /**
     * Trigger playback.
     */
    protected void startPlayback() {
        // Cleared before the thread starts so the completion of this new playback reaches the
        // listener.
        stopped = false;
        // A new thread is started for every call.
        new Thread(createTask()).start();
    }
}
