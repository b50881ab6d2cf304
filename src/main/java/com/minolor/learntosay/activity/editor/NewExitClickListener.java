/*
 * Finishes NewActivity from its toolbar navigation icon without setting a result, so no box is
 * added.
 */
package com.minolor.learntosay.activity.editor;

import android.view.View;

class NewExitClickListener implements View.OnClickListener {
    final NewActivity activity;

    NewExitClickListener(NewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
