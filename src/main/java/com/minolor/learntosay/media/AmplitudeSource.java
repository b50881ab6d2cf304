package com.minolor.learntosay.media;

/**
 * AudioRecorder returns 0 here when not recording; AmplitudeSampler converts readings to decibels.
 */
public interface AmplitudeSource {
    /**
     * @return maximum amplitude since last call was made
     */
    int getAmplitude();
}
