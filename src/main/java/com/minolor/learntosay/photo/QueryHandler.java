/*
 * Passes a loaded image list to the callback on the handler's thread. Only messages with what
 * equal to 1 are delivered, and a null callback drops them.
 */
package com.minolor.learntosay.photo;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class QueryHandler extends Handler {

    private QueryCallback callback;

    public QueryHandler(final QueryCallback callback) {
        this.callback= callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            if(callback != null) {
                callback.onImagesLoaded((ArrayList) msg.obj);
            }
        }
    }
}
