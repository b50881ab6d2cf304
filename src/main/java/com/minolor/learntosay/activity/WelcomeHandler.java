/*
 * Main-thread handler for the splash screen. On message code 1 it opens the home screen, and it
 * ignores other codes.
 */
package com.minolor.learntosay.activity;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
    private WelActivity activity;

    public WelcomeHandler(WelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.navigateToMain(activity);
        }
        super.handleMessage(msg);
    }
}
