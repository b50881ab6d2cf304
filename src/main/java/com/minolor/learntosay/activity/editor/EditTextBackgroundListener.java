/*
 * Gives feedback on the new-box name field by swapping its background drawable whenever
 * ValidatedInput reports a validity change: a success style when valid, an error style otherwise.
 */
package com.minolor.learntosay.activity.editor;

import android.widget.EditText;

import com.minolor.learntosay.R;
import com.minolor.learntosay.utils.validation.ValidityListener;

class EditTextBackgroundListener implements ValidityListener {
    final NewActivity activity;
    final EditText editText;

    EditTextBackgroundListener(NewActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onValidityChanged(boolean valid) {
        if (valid) {
            this.editText.setBackgroundResource(R.drawable.edittext_success_modified);
        } else {
            this.editText.setBackgroundResource(R.drawable.edittext_error_modified);
        }
    }
}
