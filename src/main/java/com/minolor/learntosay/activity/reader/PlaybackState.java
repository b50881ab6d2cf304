/*
 * A play-button state; apply moves the reader's UI and audio into it.
 */
package com.minolor.learntosay.activity.reader;

interface PlaybackState {
    void apply();
}
