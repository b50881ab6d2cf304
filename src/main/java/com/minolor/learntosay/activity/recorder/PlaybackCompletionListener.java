/*
 * Resets the MediaPlayer when playback finishes, which returns it to the idle state so it can take
 * a new source.
 */
package com.minolor.learntosay.activity.recorder;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final RecorderActivity activity;

    PlaybackCompletionListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
    }
}
