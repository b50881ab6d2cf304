/*
 * Raises the music stream to full volume while the screen is in front. When the screen leaves, it
 * stops any player first and then puts back the level read at creation.
 */
package com.minolor.learntosay.common;

import android.media.AudioManager;
import android.os.Bundle;

import com.minolor.learntosay.audio.Player;

public class PlayActivity extends ImageActivity {

    private AudioManager am;
    /**
     * Public and assigned outside this class. It is null until then, which is why each lifecycle
     * method checks it.
     */
    public Player audioController;
    /**
     * Music volume read once in onCreate. Each onPause writes it back.
     */
    private int savedVolume = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        this.savedVolume = this.am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.audioController != null)
            this.audioController.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.audioController != null)
            this.audioController.stop();

        this.am.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int maxStreamVolume = this.am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.am.setStreamVolume(AudioManager.STREAM_MUSIC, maxStreamVolume, 0);
    }
}
