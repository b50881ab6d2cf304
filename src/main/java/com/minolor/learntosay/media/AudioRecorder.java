/*
 * Records microphone audio to one file as AMR narrowband in a 3GP container and reports peak
 * amplitude. The MediaRecorder is created on start and released on stop.
 */
package com.minolor.learntosay.media;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder implements AmplitudeSource {
    private MediaRecorder recorder;
    private File outputFile;

    public AudioRecorder(final File file) {
        this.outputFile = file;
    }

    public void startRecording() {
        if (this.recorder == null)
            this.recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // then start. A failure at any step is printed and the recorder is not started.
            this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.recorder.setOutputFile(this.outputFile.getAbsolutePath());
            // 600000 ms sets a 10 minute limit.
            this.recorder.setMaxDuration(600000);
            this.recorder.prepare();
            this.recorder.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        if (this.recorder != null) {

            try {
                this.recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // Runs even when stop throws, so the recorder is always freed and the next
                // startRecording builds a new one.
                this.recorder.reset();
                this.recorder.release();
                this.recorder = null;
            }
        }
    }

    @Override
    public int getAmplitude() {
        return this.recorder != null ? this.recorder.getMaxAmplitude() : 0;
    }

}
