/*
 * Runs one recording. start begins sampling, timing and recording on a worker thread; stop waits
 * for that thread, posts a stop message to the handler, then calls the callback. The sampler and
 * timer both tick every 100 ms on the looper of the thread that builds the session, and
 * RecordingHandler receives the stop message on that same thread.
 */
package com.minolor.learntosay.media;

import android.os.Looper;
import android.os.Message;

import com.minolor.learntosay.utils.MessageListener;

import java.io.File;

public class RecordingSession implements Runnable {
    private Thread thread;
    private RecordingCallback callback;
    protected File outputFile;
    private AudioRecorder recorder;
    private AmplitudeSampler sampler;
    private DurationTimer timer;
    private RecordingHandler handler;

    public RecordingSession(File outputFile, MessageListener samplerListener, MessageListener timerListener) {
        this.outputFile = outputFile;
        this.recorder = new AudioRecorder(this.outputFile);
        // Looper.myLooper() is null on a thread without a looper, so build the session on a looper
        // thread such as the main thread.
        this.sampler = new AmplitudeSampler(100, samplerListener, Looper.myLooper());
        this.sampler.setAmplitudeSource(this.recorder);
        this.timer = new DurationTimer(100, timerListener, Looper.myLooper());
        this.handler = new RecordingHandler(this.sampler, this.timer, this.recorder);
    }

    private void notifyHandler() {
        Message.obtain(handler).sendToTarget();
    }

    public void start() {
        this.thread = new Thread(this);
        thread.start();
    }

    public void setCallback(RecordingCallback callback){
        this.callback = callback;
    }

    public void stop() {
        // The worker must have started recording before the stop message can stop it.
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        notifyHandler();
        // There is no null check here, so a callback must be set first, as RecordingSessionFactory
        // does.
        callback.onRecordingFinished(this);
    }

    @Override
    public void run() {
        this.sampler.start();
        this.timer.start();
        this.recorder.startRecording();
    }
}
