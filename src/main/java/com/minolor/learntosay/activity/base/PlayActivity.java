/*
 * Sets the music stream to its maximum whenever the activity resumes. On pause it restores the
 * volume read at creation and releases any audioPlayer a subclass has assigned.
 */
package com.minolor.learntosay.activity.base;

import android.media.AudioManager;
import android.os.Bundle;

import com.minolor.learntosay.media.AudioPlayer;

public class PlayActivity extends ImageActivity {


    public AudioPlayer audioPlayer;
    private AudioManager audioManager;
    private int savedVolume=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager=(AudioManager)getSystemService(AUDIO_SERVICE);
        // The volume is read only once, so a change made elsewhere after creation is overwritten
        // on every pause.
        savedVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (audioPlayer!=null) {
            audioPlayer.release();//清除垃圾
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,savedVolume,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume,0);
    }
}
