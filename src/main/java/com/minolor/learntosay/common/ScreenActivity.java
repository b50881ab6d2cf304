/*
 * Sets the keep-screen-on window flag at creation, so the display stays lit for every screen built
 * on this class.
 */
package com.minolor.learntosay.common;

import android.os.Bundle;
import android.view.WindowManager;

public class ScreenActivity extends UmengActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
