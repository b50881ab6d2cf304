/*
 * On the thread whose Looper it was created with, runs the DelayedCallback carried as obj in a
 * CALL_BACK message, as DelayedPoster sends; other message codes are ignored.
 */
package com.minolor.learntosay.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Handler回调
 */
class CallbackHandler extends Handler {

    static final int CALL_BACK = 1;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CALL_BACK:
                ((DelayedCallback) msg.obj).onDelayed();
                break;
        }
    }

}
