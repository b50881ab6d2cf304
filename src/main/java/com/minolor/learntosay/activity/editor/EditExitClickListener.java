/*
 * Finishes the editor screen when its toolbar navigation icon, set up in EditActivity.onCreate, is
 * clicked.
 */
package com.minolor.learntosay.activity.editor;

import android.view.View;

class EditExitClickListener implements View.OnClickListener {
    final EditActivity activity;

    EditExitClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
