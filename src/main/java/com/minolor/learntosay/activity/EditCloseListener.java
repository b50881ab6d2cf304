/*
 * Handles the edit screen's toolbar navigation click: it sets the activity's result first and then
 * closes the activity.
 */
package com.minolor.learntosay.activity;

import android.view.View;

class EditCloseListener implements View.OnClickListener {
    private final EditContentActivity activity;

    EditCloseListener(EditContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithResult();
        activity.finish();
    }
}
