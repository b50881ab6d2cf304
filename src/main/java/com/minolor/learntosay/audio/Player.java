package com.minolor.learntosay.audio;

/** Interface to abstract the general behavior of a player for audio or voice feedback. */
public interface Player {
    /**
     * IdleTimer cancels its timer; BasePlayer stops its controller.
     */
    void stop();
    void release();
}
