/*
 * Reports elapsed time as a periodic payload, adding the interval on each call.
 */
package com.minolor.learntosay.media;

import android.os.Looper;

import com.minolor.learntosay.utils.MessageListener;
import com.minolor.learntosay.utils.PeriodicTask;

public class DurationTimer extends PeriodicTask {
    private long elapsed;
    private long interval;

    public DurationTimer(long interval, MessageListener listener, Looper looper) {
        super(interval, listener, looper);
        this.elapsed = 0;
        this.interval = interval;
    }

    @Override
    public Object getPayload() {
        // Each call adds before returning, so with an interval of 100 the values run 100, 200,
        // 300.
        return this.elapsed += interval;
    }
}
