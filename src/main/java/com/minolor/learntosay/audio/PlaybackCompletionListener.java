package com.minolor.learntosay.audio;

import android.media.MediaPlayer;

import com.minolor.learntosay.utils.DelayedPoster;

/**
 * Completion listener that resets the media player and notifies the player's listener after a delay.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final BasePlayer player;

    PlaybackCompletionListener(BasePlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reset first so the controller can take a new source.
        mp.reset();
        // The listener hears about completion only after two seconds, and only if stop() was not
        // called meanwhile.
        DelayedPoster.getInstance().postDelayed(2000L, new ResumeTask(this));
    }
}
