/*
 * After a timeout this replaces the discard action. It only closes the recording dialog, which it
 * reaches through the elapsed-time listener.
 */
package com.minolor.learntosay.activity.recorder;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ElapsedTimeListener listener;

    DismissClickListener(ElapsedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.dialog.dialog.dismiss();
    }
}
