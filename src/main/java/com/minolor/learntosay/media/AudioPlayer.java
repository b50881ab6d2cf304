/*
 * Wraps one MediaPlayer that plays either an asset range or a file path. It resets the player
 * between uses and hands errors to PlayerErrorListener.
 */
package com.minolor.learntosay.media;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {
    /**
     * Package-private so that PlayerErrorListener can reset this same player.
     */
    MediaPlayer mediaPlayer;

    public AudioPlayer(MediaPlayer.OnCompletionListener listener) {
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnCompletionListener(listener);
        this.mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
    }

    public void stop() {
        this.mediaPlayer.stop();
        // reset returns the player to its idle state, so a later setDataSource is accepted.
        this.mediaPlayer.reset();
    }

    public void playAsset(final AssetFileDescriptor descriptor) {
        if(this.mediaPlayer.isPlaying())
            this.mediaPlayer.reset();

        try {
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // prepare is synchronous and blocks the calling thread until the source is ready.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playFile(final String filePath) {
        if(this.mediaPlayer.isPlaying())
            this.mediaPlayer.reset();

        try {
            this.mediaPlayer.setDataSource(filePath);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        this.mediaPlayer.release();
    }
}
