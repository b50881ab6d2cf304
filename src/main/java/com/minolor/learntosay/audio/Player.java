package com.minolor.learntosay.audio;

/** Interface to abstract the general behavior of a player for audio or voice feedback. */
public interface Player {
    /**
     * IdleTimer uses play() to cancel its timer; BasePlayer uses it to stop the controller.
     */
    void play();
    void stop();
}
