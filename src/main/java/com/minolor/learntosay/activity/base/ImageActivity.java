/*
 * Gives subclasses an ImageLoader built in onCreate and clears its cache each time the activity
 * stops, on top of keeping the screen on.
 */
package com.minolor.learntosay.activity.base;

import android.os.Bundle;

import com.minolor.learntosay.common.ImageLoader;

public class ImageActivity extends ScreenActivity {

    protected ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader=new ImageLoader(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        imageLoader.clearCache();//清除垃圾
    }
}
