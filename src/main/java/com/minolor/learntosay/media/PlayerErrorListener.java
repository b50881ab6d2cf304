/*
 * Resets the player on error and returns false, so MediaPlayer then calls the player's completion
 * listener.
 */
package com.minolor.learntosay.media;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayer audioPlayer;

    PlayerErrorListener(final AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.audioPlayer.mediaPlayer.reset();

        return false;
    }
}
