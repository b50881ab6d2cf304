/*
 * Runs queryImages off the calling thread and posts the resulting list to the handler as a message
 * with what equal to 1.
 */
package com.minolor.learntosay.photo;

import android.os.Handler;

class QueryTask implements Runnable {

    final ImageQuery query;
    final Handler handler;

    QueryTask(final ImageQuery query, final Handler handler) {
        this.query = query;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage(1, query.queryImages()).sendToTarget();

    }
}
