package com.minolor.learntosay.audio;

/**
 * Task that plays the asset of an {@code AssetPlayer}.
 */
class AssetPlayTask implements Runnable {
    final AssetPlayer player;

    AssetPlayTask(AssetPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Runs on the background thread from startPlayback and reads the asset current at that
        // moment.
        player.controller.playAsset(player.asset);
    }
}
