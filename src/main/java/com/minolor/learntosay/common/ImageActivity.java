/*
 * Gives each screen an image loader that is built in onCreate and then paused and resumed along
 * with the activity.
 */
package com.minolor.learntosay.common;

import android.os.Bundle;

import com.minolor.learntosay.image.DefaultImageLoader;

public class ImageActivity extends ScreenActivity {

    public DefaultImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so it already exists when onPause or onResume forward to
        // it.
        this.imageLoader = new DefaultImageLoader(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        this.imageLoader.pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        this.imageLoader.resume();
    }
}
