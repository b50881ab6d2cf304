/*
 * Finishes the reader screen when the toolbar navigation icon set up in BaseReaderActivity is
 * clicked.
 */
package com.minolor.learntosay.activity.reader;

import android.view.View;

class BaseExitClickListener implements View.OnClickListener {
    final BaseReaderActivity activity;

    BaseExitClickListener(BaseReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
