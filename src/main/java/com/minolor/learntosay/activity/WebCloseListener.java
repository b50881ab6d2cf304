/*
 * Closes the web page screen when its toolbar navigation icon is clicked.
 */
package com.minolor.learntosay.activity;

import android.view.View;

class WebCloseListener implements View.OnClickListener {
    private WebActivity activity;

    WebCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
