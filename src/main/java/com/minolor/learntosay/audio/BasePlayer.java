package com.minolor.learntosay.audio;

import com.minolor.learntosay.media.AudioPlayer;

/**
 * Base for players that start playback on a background thread and notify a listener after playback has finished.
 */
public abstract class BasePlayer implements Player {
    protected AudioPlayer controller;
    protected boolean started = false;

    Completable listener;

    public BasePlayer() {
        // Each player owns one controller whose completion callback refers back to this player.
        controller = new AudioPlayer(new PlaybackCompletionListener(this));
    }

    /**
     * Stop the {@code AudioPlayer} once and mark this player as stopped.
     */
    @Override
    public void play() {
        if (!started) {
            controller.stop();
            // Setting started makes any pending delayed completion skip the listener.
            started = true;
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
    public void stop() {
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
        started = false;
        // A new thread is started for every call.
        new Thread(createTask()).start();
    }
}
