/*
 * Turns the recorder's peak amplitude into a decibel value, which becomes the payload of a
 * periodic task.
 */
package com.minolor.learntosay.media;

import android.os.Looper;

import com.minolor.learntosay.utils.MessageListener;
import com.minolor.learntosay.utils.PeriodicTask;

public class AmplitudeSampler extends PeriodicTask {
    private AmplitudeSource amplitudeSource;

    public AmplitudeSampler(long interval, MessageListener listener, Looper looper) {
        super(interval, listener, looper);
    }

    /**
     * Peaks at or below 600 give 0. Above that the value is 20*log10 of the peak, so 1000 gives
     * 60.
     */
    private double toDecibels(final int maxAmplitude) {
        double decibels = 0;
        if(maxAmplitude > 600)
            decibels  = 20 * Math.log10(maxAmplitude);

        return decibels;
    }

    @Override
    public Object getPayload() {
        if(this.amplitudeSource!=null) {
            return this.toDecibels(this.amplitudeSource.getAmplitude());
        }
        // With no source set this returns the Integer 0; otherwise it returns a Double.
        return 0;
    }

    public void setAmplitudeSource(final AmplitudeSource source) {
        this.amplitudeSource = source;
    }
}
