package com.minolor.learntosay.photo;

import java.util.ArrayList;

public interface QueryCallback {
    /**
     * images holds CardMedia entries, newest first; empty when nothing matched.
     */
    void onImagesLoaded(ArrayList images);
}
