/*
 * Resets the MediaPlayer once a clip finishes, returning it to its idle state so the next tap can
 * load another clip.
 */
package com.minolor.learntosay.activity.reader;

import android.media.MediaPlayer;

class PlayerResetListener implements MediaPlayer.OnCompletionListener {
    final ManualReaderActivity activity;

    PlayerResetListener(ManualReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
    }
}
