/*
 * Stops a recording on any message, whatever its content: it cancels the amplitude sampler and the
 * duration timer, then stops the recorder.
 */
package com.minolor.learntosay.media;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RecordingHandler extends Handler {

    /**
     * These are weak references, so the handler alone does not keep the objects alive;
     * RecordingSession holds the strong references.
     */
    WeakReference<AmplitudeSampler> samplerRef;
    WeakReference<DurationTimer> timerRef;
    WeakReference<AudioRecorder> recorderRef;

    public RecordingHandler(final AmplitudeSampler sampler, final DurationTimer timer, final AudioRecorder recorder) {
        this.samplerRef = new WeakReference<AmplitudeSampler>(sampler);
        this.timerRef = new WeakReference<DurationTimer>(timer);
        this.recorderRef = new WeakReference<AudioRecorder>(recorder);
    }

    @Override
    public void handleMessage(Message msg) {
        this.samplerRef.get().cancel();
        this.timerRef.get().cancel();
        this.recorderRef.get().stopRecording();
    }
}
