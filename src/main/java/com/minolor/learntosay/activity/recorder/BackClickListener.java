/*
 * Toolbar back-arrow handler that ends the recorder screen and returns whatever result type the
 * activity has reached so far.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RecorderActivity activity;

    BackClickListener(RecorderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithCurrentResult();
    }
}
