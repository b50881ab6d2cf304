/*
 * Plays an AssetFileDescriptor on a background thread and reports completion to the listener given
 * at construction.
 */
package com.minolor.learntosay.audio;

import android.content.res.AssetFileDescriptor;

/**
 * Player that plays an {@code AssetFileDescriptor}.
 */
public class AssetPlayer extends BasePlayer {
    AssetFileDescriptor asset;

    public AssetPlayer(Completable listener) {
        super.setListener(listener);
    }

    public void playAsset(AssetFileDescriptor asset) {
        // Set before startPlayback, because the AssetPlayTask reads this field on its own thread.
        this.asset = asset;
        startPlayback();
    }

    @Override
    Runnable createTask() {
        return new AssetPlayTask(this);
    }
}
