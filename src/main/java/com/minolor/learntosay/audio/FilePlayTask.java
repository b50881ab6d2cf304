package com.minolor.learntosay.audio;

/**
 * Task that plays the file of a {@code FilePlayer}.
 */
class FilePlayTask implements Runnable {
    final FilePlayer player;

    FilePlayTask(FilePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Runs on the background thread and reads the path current at run time.
        player.controller.playFile(player.path);
    }
}
