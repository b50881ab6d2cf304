package com.minolor.learntosay.audio;

/**
 * Player for a file given by its path.
 */
public class FilePlayer extends BasePlayer {
    String path;

    public FilePlayer(Completable listener) {
        setListener(listener);
    }

    public void playFile(String path) {
        // Stored before the thread starts because FilePlayTask reads the path from this field.
        this.path = path;
        startPlayback();
    }

    /**
     * Release the player's resources.
     */
    @Override
    public void release() {
        controller.release();
    }

    @Override
    Runnable createTask() {
        return new FilePlayTask(this);
    }
}
